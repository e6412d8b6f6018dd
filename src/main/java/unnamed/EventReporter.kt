/*
 * Uses a single shared instance, and each event is written as a debug line prefixed with the
 * context's package name.
 */
package unnamed

import android.content.Context

/** 埋点上报：记入日志 */
class EventReporter private constructor() {
    companion object {
        private val instance = EventReporter()
        fun getInstance() = instance
    }

    fun onEvent(context: Context, name: String) {
        AppLog.d("EventReporter", "${context.packageName} event: $name")
    }
}
