/*
 * All four public variants call show, which uses the app context so no activity is needed, and
 * turns a null message into empty text.
 */
package com.garrilix.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import me.hgj.jetpackmvvm.base.Ktx

/**
 * Toast 工具，可在任意线程调用
 */
object ToastUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun showToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    fun showShortToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    fun showLongToast(msg: String?) = show(msg, Toast.LENGTH_LONG)

    fun showNormal(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    private fun show(msg: String?, duration: Int) {
        val task = Runnable { Toast.makeText(Ktx.app, msg.orEmpty(), duration).show() }
        // Toasts must be made on the main thread; other threads post to it.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
