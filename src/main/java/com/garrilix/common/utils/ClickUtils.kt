/*
 * Throttles clicks per key using elapsed real time, which clock changes don't affect.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一个 key 在 ms 毫秒内只放行一次
 */
object ClickUtils {
    private val lastClickTimes = HashMap<String, Long>()

    fun canClick(key: String = "default", ms: Long = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        // A blocked click doesn't update the stored time: with ms 500, clicks at 0, 300 and 600 ms
        // pass at 0 and 600.
        if (last != null && now - last < ms) return false
        lastClickTimes[key] = now
        return true
    }

    fun clickListener(view: View, ms: Long = 500, action: (View) -> Unit) {
        val key = "view@" + System.identityHashCode(view)
        view.setOnClickListener { if (canClick(key, ms)) action(it) }
    }
}
