/*
 * TaskHandler and TaskScheduler share one main-looper Handler, so tasks from either run on the
 * main thread and can be removed through handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** 在主线程运行的任务 */
abstract class HandlerTask : Runnable

/** 主线程任务投递 */
object TaskHandler {
    val handler = Handler(Looper.getMainLooper())

    fun post(task: HandlerTask) = handler.post(task)

    fun postDelayed(task: HandlerTask, delayMillis: Long) = handler.postDelayed(task, delayMillis)
}

/** 超时任务：schedule 的任务在 [TIMEOUT_MS] 后于主线程运行（如测速超时停止） */
class TaskScheduler private constructor() {
    /**
     * Returns Handler's result, where false means the looper is quitting and the task will not
     * run.
     */
    fun schedule(task: Runnable, delayMillis: Long = TIMEOUT_MS) = TaskHandler.handler.postDelayed(task, delayMillis)

    companion object {
        const val TIMEOUT_MS = 30_000L
        private val INSTANCE = TaskScheduler()

        fun getInstance() = INSTANCE
    }
}
