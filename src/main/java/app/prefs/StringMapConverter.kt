/*
 * Stores a string map as one preference string through PrefsCodec, saving an empty map as an empty
 * string.
 */
package app.prefs

class StringMapConverter : PrefDelegate.Converter<Map<String, String>, String> {
    override fun fromSavable(savable: String): Map<String, String> {
        return PrefsCodec.stringToMap(savable)
    }

    override fun toSavable(value: Map<String, String>): String {
        return PrefsCodec.mapToString(value) ?: ""
    }

}
