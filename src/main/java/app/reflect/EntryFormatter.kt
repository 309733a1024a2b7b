/*
 * Renders a map entry as "name=value", printing primitive and object arrays by content instead of
 * by identity.
 */
package app.reflect

private class EntryFormatter : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any>): CharSequence {
        val name = entry.key
        val arguments = entry.value
        // E.g. key "ids" with IntArray(1, 2) gives "ids=[1, 2]"; arrays nested inside an Array are
        // printed only shallowly.
        val argumentsString = when (arguments) {
            is BooleanArray -> arguments.contentToString()
            is CharArray -> arguments.contentToString()
            is ByteArray -> arguments.contentToString()
            is ShortArray -> arguments.contentToString()
            is IntArray -> arguments.contentToString()
            is FloatArray -> arguments.contentToString()
            is LongArray -> arguments.contentToString()
            is DoubleArray -> arguments.contentToString()
            is Array<*> -> arguments.contentToString()
            else -> arguments.toString()
        }
        return "$name=$argumentsString"
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = EntryFormatter()
    }
}
