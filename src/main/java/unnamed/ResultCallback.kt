/*
 * A fun interface, so a Kotlin lambda converts to it directly.
 */
package unnamed

/** 单参数结果回调 */
fun interface ResultCallback<P, R> {
    fun invoke(p: P): R
}
