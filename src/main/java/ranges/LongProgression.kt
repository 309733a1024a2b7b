/*
 * A Long progression from start to endInclusive with a fixed step of 1, iterated through
 * LongProgressionIterator.
 */
package ranges

open class LongProgression(start: Long, endInclusive: Long) : Iterable<Long> {
    val first: Long = start
    val last: Long
    val step: Long

    init {
        var end = endInclusive
        if (start < end) {
            // Align the last element to the step
            end -= mod(mod(end, 1L) - mod(start, 1L), 1L)
        }
        last = end
        step = 1L
    }

    override fun iterator(): Iterator<Long> {
        return LongProgressionIterator(first, last, step)
    }
}

/**
 * Gives a non-negative remainder for a positive b. For example, -3 % 4 is -3, so the result is -3
 * + 4 = 1.
 */
private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
