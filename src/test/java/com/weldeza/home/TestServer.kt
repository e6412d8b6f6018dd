package com.weldeza.home

import android.os.Looper
import com.garrilix.common.utils.ClickUtils
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import unnamed.SpUtils
import java.time.Duration

/** The app's server stand-in for tests: one per test JVM sandbox, its state kept across tests. */
object TestServer {
    val server: AppServer by lazy { AppServer.start() }

    /** Starts the server (once) and points the "server_base_url" setting at it; call in @Before. */
    fun use(): AppServer = server.also { SpUtils.putString("server_base_url", it.baseUrl) }
}

/** Idles the main looper a frame at a time, sleeping briefly between rounds, until [cond] holds; fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // One frame of the looper's clock per round, so that posted layout passes run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (cond()) return
        // The condition is tested before the deadline, so one met on the final round still passes;
        // with the default 5000 ms and at least 20 ms of sleep per round, at most about 250 rounds
        // run before IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** ClickUtils keeps its times across the tests of one sandbox while the clock starts over: forget them. */
fun resetClickTimes() {
    (ClickUtils::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
