/*
 * Three-argument counterpart of ResultCallback, and lambdas convert to it directly.
 */
package unnamed

/** 三参数结果回调 */
fun interface TripleCallback<A, B, C, R> {
    fun invoke(a: A, b: B, c: C): R
}
