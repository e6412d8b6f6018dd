package stubs.server

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Tool home menu, speed-test records and bodies, wallpapers and their collection, images. */
fun AppServer.toolRoutes() {
    val tool = seed.getAsJsonObject("tool")
    val menu = tool.getAsJsonObject("menu")
    val wallpapers = tool.getAsJsonArray("wallpapers").map { it.asJsonObject }
    val colors = (menu.getAsJsonArray("list1") + menu.getAsJsonArray("list2")).map { it.asJsonObject }
        .associate { "menu_${it["id"]}" to it["color"].asString } +
        wallpapers.associate { "wallpaper_${it["id"]}" to it["color"].asString }
    fun image(name: String) = "${baseUrl}img/$name.png"

    route("SsllzsTool/mainPageMenuList") {
        fun list(key: String) = menu.getAsJsonArray(key).map { e ->
            e.asJsonObject.deepCopy().apply { remove("color"); addProperty("icon_url", image("menu_${get("id")}")) }
        }
        mapOf("list1" to list("list1"), "list2" to list("list2"))
    }

    val records = tool.getAsJsonArray("speedRecords").mapTo(mutableListOf()) { it.asJsonObject }
    var nextRecordId = (records.maxOfOrNull { it["id"].asInt } ?: 0) + 1
    route("SsllzsTool/netTestSpeedRecord") { req ->
        records += JsonObject().apply {
            addProperty("id", nextRecordId++)
            addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()))
            for (f in listOf("net", "up_flow", "down_flow")) addProperty(f, req.str(f))
        }
        null
    }
    route("SsllzsTool/getNetTestSpeedList") { mapOf("list" to records.reversed()) }
    route("SsllzsTool/delNetTestSpeedLog") { req ->
        val ids = idsOf(req.str("ids"))
        mapOf("flag" to if (records.removeAll { it["id"].asString in ids }) 1 else 0)
    }

    val collected = LinkedHashSet<String>()
    fun wallpaperList(items: List<JsonObject>) = mapOf("list" to items.map {
        val id = it["id"].asString
        mapOf("id" to it["id"].asInt, "img" to image("wallpaper_$id"), "isCollect" to if (id in collected) 1 else 0)
    })
    route("SsllzsTool/wallpaperList") { req ->
        val type = req.str("type")
        wallpaperList(wallpapers.filter { it["type"].asString == type })
    }
    route("SsllzsTool/wallpaperCollectList") {
        wallpaperList(collected.reversed().mapNotNull { id -> wallpapers.find { it["id"].asString == id } })
    }
    route("SsllzsTool/wallpaperCollect") { req ->
        val ids = idsOf(req.str("ids")).filter { id -> wallpapers.any { it["id"].asString == id } }
        if (ids.isEmpty()) throw ApiError(404, "no such wallpaper")
        when (req.str("type")) {
            "1" -> collected += ids
            "0" -> collected -= ids.toSet()
            else -> throw ApiError(400, "type must be 1 or 0")
        }
        mapOf("ids" to ids, "type" to req.str("type").toInt())
    }

    rawRoute("img/") { ex ->
        val color = colors[ex.requestURI.path.substringAfterLast('/').removeSuffix(".png")]
        if (color == null) return@rawRoute ex.sendResponseHeaders(404, -1)
        val big = ex.requestURI.path.contains("wallpaper")
        val png = png(if (big) 90 else 48, if (big) 160 else 48, color.removePrefix("#").toInt(16))
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, png.size.toLong())
        ex.responseBody.write(png)
    }
    val defaultBytes = tool["speedDownloadBytes"].asLong
    rawRoute("speed/download") { ex ->
        val size = ex.requestURI.query?.substringAfter("size=", "")?.toLongOrNull() ?: defaultBytes
        ex.sendResponseHeaders(200, if (size == 0L) -1 else size)
        val chunk = ByteArray(64 * 1024) { it.toByte() }
        var left = size
        while (left > 0) (minOf(left, chunk.size.toLong()).toInt()).let { ex.responseBody.write(chunk, 0, it); left -= it }
    }
    rawRoute("speed/upload") { ex ->
        val buf = ByteArray(64 * 1024)
        var total = 0L
        while (true) { val n = ex.requestBody.read(buf); if (n < 0) break; total += n }
        val body = total.toString().toByteArray()
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }
}

private fun idsOf(ids: String) = ids.split(',').map { it.trim() }.filter { it.isNotEmpty() }

/** A solid w x h PNG of the colour rgb (8-bit RGB, no filter). */
private fun png(w: Int, h: Int, rgb: Int): ByteArray {
    val raw = ByteArrayOutputStream()
    repeat(h) { raw.write(0); repeat(w) { raw.write(rgb shr 16); raw.write(rgb shr 8); raw.write(rgb) } }
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val tb = type.toByteArray() + body
        data.write(tb)
        data.writeInt(CRC32().apply { update(tb) }.value.toInt())
    }
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
    chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
