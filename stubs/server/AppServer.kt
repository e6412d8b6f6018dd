package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Stand-in for the app's HTTP server: JDK HttpServer on 127.0.0.1 (free port), in-memory state,
 * seed data from seed.json on the class path. Form POST routes answer QdResponse JSON
 * {code, msg, data}; a route's handler returns the data (null = empty) or throws ApiError.
 * Route modules, each an extension installed by start(): ToolRoutes.kt `fun AppServer.toolRoutes()`
 * (tool/speed/wallpaper), WalletRoutes.kt `fun AppServer.walletRoutes()` (wallet/task); each keeps
 * its state in its own closure and reads its section of seed.json through `seed`.
 */
class AppServer private constructor(private val http: HttpServer) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    val seed: JsonObject = javaClass.getResourceAsStream("/stubs/server/seed.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val routes = ConcurrentHashMap<String, (Req) -> Any?>()
    private val raw = ConcurrentHashMap<String, (HttpExchange) -> Unit>()

    /** A form POST route, path as the API interface names it ("SsllzsTool/mainPageMenuList"). */
    fun route(path: String, handler: (Req) -> Any?) { routes[path.trimStart('/')] = handler }

    /** A plain route (GET bodies, uploads) answering the exchange itself; path prefix match. */
    fun rawRoute(prefix: String, handler: (HttpExchange) -> Unit) { raw[prefix.trimStart('/')] = handler }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimStart('/')
            val rawHandler = raw.entries.firstOrNull { path.startsWith(it.key) }?.value
            if (rawHandler != null) return rawHandler(ex)
            val handler = routes[path] ?: return ex.sendResponseHeaders(404, -1)
            val form = ex.requestBody.readBytes().toString(Charsets.UTF_8) + "&" + (ex.requestURI.rawQuery ?: "")
            val params = form.split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val reply = try {
                Reply(OK, "success", synchronized(this) { handler(Req(params, ex.requestHeaders.getFirst("HEADER") ?: "", this)) })
            } catch (e: ApiError) {
                Reply(e.code, e.message ?: "", null)
            }
            val bytes = gson.toJson(reply).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private class Reply(val code: Int, val msg: String, val data: Any?)

    companion object {
        /** QdResponse.code of a successful reply (the app's HttpRequests checks the same value). */
        const val OK = 200
        private val gson = Gson()

        fun start(): AppServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "app-server").apply { isDaemon = true } }
            val server = AppServer(http)
            http.createContext("/") { server.handle(it) }
            server.toolRoutes()
            server.walletRoutes()
            http.start()
            return server
        }
    }
}

/** One form request: its fields, its HEADER header, and the server (baseUrl, seed). */
class Req(val params: Map<String, String>, val header: String, val server: AppServer) {
    /** A required field; missing -> an error reply. */
    fun str(name: String) = params[name] ?: throw ApiError(400, "missing $name")
}

/** Thrown by a handler: the reply is {code, msg, data: null}. */
class ApiError(val code: Int, message: String) : Exception(message)
