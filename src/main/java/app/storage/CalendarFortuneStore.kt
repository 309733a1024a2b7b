/*
 * Persists fortune data in SharedPreferences, along with the names and date it was fetched for,
 * keeping the fortune map as one delimited string.
 */
package app.storage

import android.content.SharedPreferences
import app.calendar.data.FortuneStore
import app.prefs.FunctionConverter
import app.prefs.PrefDelegate
import app.prefs.PrefsHolder
import app.prefs.localDatePref
import app.prefs.stringPref
import calendar.fortune.text.FortuneParser
import calendar.fortune.text.FortuneToText
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import java.time.LocalDate

class CalendarFortuneStore(
    override val preferences: SharedPreferences
) : FortuneStore, PrefsHolder {

    override var savedDate: LocalDate? by localDatePref("saved_Date")
    override var type: String? by stringPref("type")
    override var myName: String? by stringPref("my_name")
    override var partnerName: String? by stringPref("partner_name")
    override var partnerBirthday: String? by stringPref("partner_birthday")

    /**
     * Decoding reads myName and partnerName at that moment, so set them before reading fortunes.
     * Entries whose parse throws are dropped, and the rest are grouped by their own date.
     */
    override var fortunes: Map<LocalDate, List<CalendarFortune>> by PrefDelegate(
        "fortunes",
        emptyMap(),
        FunctionConverter(
            { value: String ->
                val myName = myName
                val partnerName = partnerName
                value.split("[LIST]")
                    .mapNotNull { runCatching { FortuneParser.parse(it, myName, partnerName) }.getOrNull() }
                    .groupBy { it.date }
            },
            {
                // Encoding drops the map keys, so entries come back grouped only by their own
                // dates.
                it.values
                    .flatten()
                    .joinToString("[LIST]", transform = FortuneToText)
            }
        )
    )
}
