/*
 * Forwards to android.util.Log at debug or error level, and log is a debug-level alias.
 */
package unnamed

import android.util.Log

/**
 * 日志
 */
object AppLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun log(tag: String, msg: String) = d(tag, msg)
}
