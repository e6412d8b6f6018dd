/*
 * Shows at most one rationale banner, a TextView added to the top of the activity's content frame,
 * and removes it through the stored reference.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * 权限申请说明：申请期间在页面顶部显示用途说明，结果返回后移除
 */
object PermissionUtils {
    /**
     * Weak, so a destroyed activity's view tree is not held here.
     */
    private var rationale: WeakReference<TextView>? = null

    fun showRationale(activity: Activity, text: String) {
        dismissRationale()
        // Without a content frame, nothing is shown.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCC333333.toInt())
            // 16 dp in pixels: 48 at density 3.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        content.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
        rationale = WeakReference(view)
    }

    fun dismissRationale() {
        rationale?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        rationale = null
    }
}
