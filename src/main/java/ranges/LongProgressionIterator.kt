package ranges

/**
 * The Long counterpart of IntProgressionIterator: it steps from first towards last and stops after
 * returning last.
 */
class LongProgressionIterator(first: Long, last: Long, private val step: Long) : Iterator<Long> {
    private val finalElement: Long = last
    /**
     * The sign of step sets the direction, so an empty progression has hasNext false from the
     * start.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean {
        return this.hasNext
    }

    override fun next(): Long {
        return nextLong()
    }

    fun nextLong(): Long {
        val value = this.next
        // Ending needs an exact hit on finalElement. A second call after that hit finds hasNext
        // false and throws. For example, 2..4 with step 1 yields 2, 3, 4.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw NoSuchElementException()
            }
            this.hasNext = false
        } else {
            this.next += this.step
        }
        return value
    }
}
