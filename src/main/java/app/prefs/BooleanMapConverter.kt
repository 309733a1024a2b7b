/*
 * Stores a string-to-boolean map as one preference string through PrefsCodec.
 */
package app.prefs

class BooleanMapConverter : PrefDelegate.Converter<Map<String, Boolean>, String> {
    override fun fromSavable(savable: String): Map<String, Boolean> {
        // Any value other than "true", ignoring case, reads back as false.
        return PrefsCodec.stringToMap(savable)
            .mapValues { it.value.toBoolean() }
    }

    override fun toSavable(value: Map<String, Boolean>): String {
        return PrefsCodec.mapToString(value) ?: ""
    }

}
