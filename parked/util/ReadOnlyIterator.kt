/*
 * Index-based iterator over a ReadOnlyList that refuses removal.
 */
package util

internal class ReadOnlyIterator(list: ReadOnlyList<Any?>) : MutableIterator<Any?> {
    private val list: ReadOnlyList<Any?> = list
    private var index = 0;
    override fun next(): Any? {
        // The post-increment returns the element at index, then advances, so the first call yields
        // element 0.
        return list[index++]
    }

    override fun remove() = throw UnsupportedOperationException("Operation is not supported for read-only collection")


    override fun hasNext(): Boolean {
        return index < list.size()
    }
}
