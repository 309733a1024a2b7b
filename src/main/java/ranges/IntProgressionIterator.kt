/*
 * Yields values from first towards last by step, and stops after returning last.
 */
package ranges

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : Iterator<Int> {
    private val finalElement: Int = last
    /**
     * The direction follows the sign of step, so 5 down to 1 with step -1 is non-empty.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at finalElement with hasNext false, so nextInt throws at once.
     */
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean {
        return this.hasNext
    }

    override fun next(): Int {
        return nextInt()
    }

    fun nextInt(): Int {
        val value = this.next
        // Iteration ends only on an exact hit of finalElement, so last must be reachable. For
        // example, with first 1, last 7 and step 3 it yields 1, 4, 7.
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
