/*
 * Status bar and window helpers. The activity helpers return early on a null activity, and they OR
 * flags into, or mask them out of, the current systemUiVisibility so unrelated flags survive. The
 * view helpers set size and padding in pixels.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 状态栏 / 窗口工具
 */
@Suppress("DEPRECATION")
object StatusBarUtils {

    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: Ktx.app).resources
        // Looks up the platform's own status_bar_height dimension, where an id of 0 means none
        // exists and the result is 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** 透明状态栏，内容延伸到状态栏下 */
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // The color only applies when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setFullScreen(activity)
    }

    /** 布局占满整个屏幕（绘制到状态栏下方） */
    fun setFullScreen(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** 浅色状态栏：深色图标文字 */
    fun setLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** 深色状态栏：浅色图标文字 */
    fun setDarkMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // Masks out only the light bit; for example, LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR becomes
        // LAYOUT_FULLSCREEN.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun setHeight(view: View, height: Int) {
        // Reassigning the params, even the same object, triggers a relayout, and a view without
        // params gets MATCH_PARENT width.
        view.layoutParams = view.layoutParams?.apply { this.height = height }
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    fun setPaddingTop(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
