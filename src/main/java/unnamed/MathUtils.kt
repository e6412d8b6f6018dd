/*
 * Math.round rounds halves up: 2.5f gives 3 and -2.5f gives -2.
 */
package unnamed

object MathUtils {
    /** 四舍五入，NaN 为 0 */
    fun roundToInt(value: Float): Int = Math.round(value)
}
