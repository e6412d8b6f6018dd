/*
 * Converts dp to whole pixels using the application's screen density, rounded half-up.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

/**
 * dp转px
 */
fun dp2px(dp: Float): Int {
    val scale = Ktx.app.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
