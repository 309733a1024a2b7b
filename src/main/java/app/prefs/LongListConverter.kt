/*
 * Stores a list of longs as one comma-joined string and reads it back, dropping empty and
 * non-numeric pieces.
 */
package app.prefs

class LongListConverter : PrefDelegate.Converter<List<Long>, String> {
    override fun fromSavable(savable: String): List<Long> {

        // Splits on commas that are not escaped with a backslash
        val pattern = Regex("(?<!\\\\),")
        // For example, "1,,x,3" splits into 1, empty, x and 3; the empty piece is filtered out and
        // x fails toLong, giving [1, 3].
        return pattern.split(savable, 0)
            .map { it.replace("\\,", ",") }
            .filter { it.isNotEmpty() }
            .mapNotNull {
                try {
                    it.toLong()
                } catch (ignore: Throwable) {
                    null
                }
            }
    }

    override fun toSavable(value: List<Long>): String {
        return value.map { it.toString().replace(",", "\\,") }
            .joinToString(",")
    }

}
