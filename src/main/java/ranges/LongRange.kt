package ranges

/**
 * An inclusive Long range in which all empty ranges are equal, with a hash that agrees and
 * "first..last" text.
 */
class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean {
        if (other is LongRange) {
            val first = this.first
            val last = this.last
            // Two empty ranges match regardless of their bounds.
            if (first > last && other.first > other.last) {
                return true
            }
            return first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        val first = this.first
        val last = this.last
        // Every empty range gets -1, consistent with equals.
        if (first > last) {
            return -1
        }
        // Each bound folds its high 32 bits into its low ones. For example, 1..2 gives 31*1 + 2 =
        // 33.
        return ((31 * (first xor (first ushr 32))) + ((last ushr 32) xor last)).toInt()
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        private val EMPTY: LongRange = LongRange(1L, 0L)
    }
}
