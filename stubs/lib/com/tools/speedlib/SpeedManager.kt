// Stand-in for com.tools.speedlib (a network speed-test library): measures the delay (HTTP round
// trips), then download and upload throughput in bytes/s against the speed-test URL setting
// ("speed_test_url", default: the server base URL + "speed/"), reporting on the main thread.
package com.tools.speedlib

import android.os.Handler
import android.os.Looper
import com.garrilix.common.network.HttpRequests
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import unnamed.AppLog
import unnamed.SpUtils
import unnamed.SpeedListener
import java.io.IOException
import java.util.Locale

class SpeedManager private constructor(
    private val onDelay: ((String) -> Unit)?,
    private val listener: SpeedListener?,
    private val pings: Int,
    private val phaseMs: Long,
) {
    /** The builder: the delay callback (ms as a string), the listener, the round trips timed for the delay, ms per phase; builder() builds and starts. */
    class Builder {
        private var onDelay: ((String) -> Unit)? = null
        private var listener: SpeedListener? = null
        private var pings = 3
        private var phaseMs = 3000L

        fun setNetDelayListener(onDelay: (String) -> Unit) = apply { this.onDelay = onDelay }
        fun setSpeedListener(listener: SpeedListener) = apply { this.listener = listener }
        fun setSpeedCount(pings: Int) = apply { this.pings = pings }
        fun setSpeedTimeOut(phaseMs: Long) = apply { this.phaseMs = phaseMs }
        fun builder() = SpeedManager(onDelay, listener, pings, phaseMs).also { Thread(it::run, "speed-test").apply { isDaemon = true }.start() }
    }

    @Volatile private var stopped = false
    @Volatile private var call: Call? = null
    private val main = Handler(Looper.getMainLooper())
    private val url = SpUtils.getString("speed_test_url").ifEmpty { HttpRequests.baseUrl() + "speed/" }

    /** Stops the test: the running transfer is cancelled and nothing more is reported. */
    fun finishSpeed() {
        stopped = true
        call?.cancel()
    }

    private fun post(block: () -> Unit) = main.post { if (!stopped) block() }

    private fun run() {
        try {
            val rounds = (1..pings).map {
                val start = System.nanoTime()
                execute(Request.Builder().url(url + "download?size=0").build()).close()
                (System.nanoTime() - start) / 1e6
            }
            val delay = String.format(Locale.US, "%.1f", rounds.average())
            post { onDelay?.invoke(delay) }
            val down = download()
            val up = upload()
            post { listener?.finishSpeed(down, up) }
        } catch (e: IOException) {
            if (!stopped) AppLog.e("SpeedManager", "speed test failed: $e")
        }
    }

    private fun execute(request: Request): okhttp3.Response {
        if (stopped) throw IOException("stopped")
        return client.newCall(request).also { call = it }.execute()
    }

    private fun rate(bytes: Long, startNs: Long) = bytes * 1_000_000_000 / maxOf(System.nanoTime() - startNs, 1)

    private fun progress(bytes: Long, startNs: Long, base: Long) {
        val part = minOf((System.nanoTime() - startNs) / 1_000_000 * 50 / phaseMs, 50)
        val speed = rate(bytes, startNs)
        post { listener?.speeding(speed, base + part) }
    }

    private fun download(): Long {
        val start = System.nanoTime()
        var total = 0L
        execute(Request.Builder().url(url + "download").build()).use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            val input = response.body()!!.byteStream()
            val buf = ByteArray(CHUNK)
            var reported = start
            while (System.nanoTime() - start < phaseMs * 1_000_000) {
                val n = input.read(buf)
                if (n < 0) break
                total += n
                if (System.nanoTime() - reported > REPORT_NS) progress(total, start, 0).also { reported = System.nanoTime() }
            }
        }
        return rate(total, start)
    }

    private fun upload(): Long {
        val start = System.nanoTime()
        val body = object : RequestBody() {
            override fun contentType() = MediaType.get("application/octet-stream")
            override fun writeTo(sink: BufferedSink) {
                val buf = ByteArray(CHUNK)
                var sent = 0L
                var reported = start
                while (sent < UPLOAD_BYTES && System.nanoTime() - start < phaseMs * 1_000_000) {
                    sink.write(buf)
                    sent += buf.size
                    if (System.nanoTime() - reported > REPORT_NS) progress(sent, start, 50).also { reported = System.nanoTime() }
                }
            }
        }
        val received = execute(Request.Builder().url(url + "upload").post(body).build()).use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            response.body()!!.string().trim().toLong()
        }
        return rate(received, start)
    }

    private companion object {
        const val CHUNK = 64 * 1024
        const val UPLOAD_BYTES = 4L * 1024 * 1024
        const val REPORT_NS = 100_000_000L
        val client = OkHttpClient()
    }
}
