package com.garrilix.common.network

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.tools.speedlib.ue84
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SpeedListener
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchH3Test {
    @Test
    fun speedAndDownload() {
        val s = TestServer.use()
        var delay: String? = null
        var fin: Pair<Long, Long>? = null
        var progress = mutableListOf<Long>()
        val t = ue84.u1268().Ꮁ { delay = it }.ર(object : SpeedListener {
            override fun speeding(multiplier: Long, progress: Long) { progress.let { p -> progressAdd(p) } }
            fun progressAdd(p: Long) { progress.add(p) }
            override fun finishSpeed(size: Long, bits: Long) { fin = size to bits }
        }).ᓉ(6).ट(2_000).ᑕ()
        idleUntil(10000) { fin != null }
        println("delay=$delay fin=$fin progress=${progress.size} ${progress.take(5)} ${progress.takeLast(3)}")
        var file: File? = null
        var err: Any? = null
        val dir = File(System.getProperty("java.io.tmpdir"), "h3dl").absolutePath + "/"
        OkGo.get<File>(s.baseUrl + "img/menu_1.png").execute(object : FileCallback(dir, "a.png") {
            override fun onSuccess(response: Response<File>) { file = response.body() }
            override fun onError(response: Response<File>) { super.onError(response); err = response.exception }
        })
        OkGo.get<File>(s.baseUrl + "img/none.png").execute(object : FileCallback(dir, "b.png") {
            override fun onSuccess(response: Response<File>) { file = response.body() }
            override fun onError(response: Response<File>) { super.onError(response); err = response.exception }
        })
        idleUntil { file != null && err != null }
        println("file=$file ${file!!.length()} err=$err")
        val t2 = ue84.u1268().Ꮁ { delay = "X" }.ᑕ(); t2.ኌ()
        Thread.sleep(500); idleUntil { true }
        assertTrue(delay != "X")
    }
}
