/*
 * Abstract base whose subclasses search a list using an Int key.
 */
package unnamed

abstract class ListSearcher<T> {
    public abstract fun search(list: List<T>, key: Int): Int

    fun checkIndex(index: Int): Int {
        // 抛出 NPE 异常
        throw NullPointerException()
    }
}
