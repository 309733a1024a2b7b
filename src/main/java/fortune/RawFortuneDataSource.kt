package fortune

import android.content.Context
import com.evritro.totsuura.R
import org.json.JSONObject
import java.time.LocalDate

/**
 * The almanac as the app ships it: res/raw/almanac.json, an object from ISO dates to the stored
 * values of that day's almanac events.
 */
class RawFortuneDataSource(private val context: Context) : FortuneDataSource {
    override suspend fun getHolidays(fromYear: Int, toYear: Int): Map<LocalDate, List<String>> {
        val json = context.resources.openRawResource(R.raw.almanac).bufferedReader().use { JSONObject(it.readText()) }
        return json.keys().asSequence()
            .map { LocalDate.parse(it) }
            .filter { it.year in fromYear..toYear }
            .associateWith { date -> json.getJSONArray(date.toString()).let { values -> List(values.length()) { values.getString(it) } } }
    }
}
