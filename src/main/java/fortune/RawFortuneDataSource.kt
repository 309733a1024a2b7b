/*
 * Backs the almanac source with a bundled JSON resource. The file is parsed once into a date-keyed
 * map, and each request filters that map.
 */
package fortune

import android.content.Context
import com.evritro.totsuura.R
import org.json.JSONObject
import java.time.LocalDate

/**
 * The almanac as the app ships it: res/raw/almanac.json, an object from ISO dates to the stored
 * values of that day's almanac events. The calendar asks once per day of a range, so the file is
 * read and parsed once, on the first call.
 */
class RawFortuneDataSource(private val context: Context) : FortuneDataSource {
    /**
     * Lazy in its default synchronized mode, so concurrent first calls parse only once. A key that
     * isn't an ISO date, or a value that isn't an array, throws on that first call.
     */
    private val almanac: Map<LocalDate, List<String>> by lazy {
        val json = context.resources.openRawResource(R.raw.almanac).bufferedReader().use { JSONObject(it.readText()) }
        json.keys().asSequence().associate { key ->
            LocalDate.parse(key) to json.getJSONArray(key).let { values -> List(values.length()) { values.getString(it) } }
        }
    }

    /**
     * Bounds are inclusive: equal years keep one whole year, and fromYear above toYear gives an
     * empty map. Each call builds a new filtered map, and nothing here suspends, so the first call
     * parses on the caller's thread.
     */
    override suspend fun getHolidays(fromYear: Int, toYear: Int): Map<LocalDate, List<String>> =
        almanac.filterKeys { it.year in fromYear..toYear }
}
