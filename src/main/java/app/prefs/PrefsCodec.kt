/*
 * Encodes maps as comma-joined key=value text and decodes it back, with no escaping of commas or
 * equals signs.
 */
package app.prefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PrefsCodec {
    const val VERSION = 0
    private val epoch = Date(0L)
    private val dateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US)

    fun mapToString(map: Map<*, *>): String? {
        // An empty map gives null.
        return map.takeIf { it.isNotEmpty() }?.map { "${it.key}=${it.value}" }?.joinToString(",")
    }

    fun stringToMap(target: String): Map<String, String> {
        return target.split(",").filter { it.isNotEmpty() }.associate {
            // For "a=b=c" only a and b are kept; a piece without "=" throws
            // IndexOutOfBoundsException. A repeated key keeps its last value.
            val keyValue = it.split("=")
            return@associate keyValue[0] to keyValue[1]
        }
    }
}
