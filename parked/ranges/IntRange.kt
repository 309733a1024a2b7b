/*
 * An inclusive Int range built on IntProgression that adds a bounds check, equality where all
 * empty ranges are equal, a hash that agrees with that, and "first..last" text.
 */
package ranges

class IntRange(first: Int, last: Int, step: Int) : IntProgression(first, last, step) {

    fun contains(value: Int): Boolean {
        // Only the bounds are checked and the step is ignored.
        return first <= value && value <= last
    }

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both bounds must match.
            if (!isEmpty() || !other.isEmpty()) {
                if (first != other.first || last != other.last) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, matching equals.
        if (isEmpty()) {
            return -1
        }
        return (first * 31) + last
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        /**
         * The range 1..0 is empty because first > last.
         */
        val EMPTY: IntRange = IntRange(1, 0, 1)
    }
}
