/*
 * Rebuilds a CalendarFortune from a key whose four fields are joined by "[ITEM]": date, counsellor
 * name, type name and text, the layout FortuneToText writes.
 */
package calendar.fortune.text

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.Counsellor

import app.common.DateFormats.slashDateFormat

import java.time.LocalDate

object FortuneParser {
  fun parse(
    key: String, startDayText: String?, scenario: String?
  ): CalendarFortune {
    val split = key.split("[ITEM]")
    val date = LocalDate.parse(split[0], slashDateFormat)
    // An unmatched name makes requireNotNull throw IllegalArgumentException, and a key with fewer
    // than four fields throws on indexing.
    val counsellor = requireNotNull(Counsellor.values().firstOrNull { it.name == split[1] })
    val type = requireNotNull(CalendarFortune.Type.values().firstOrNull { it.name == split[2] })
    val text = split[3]
    val startDay = startDayText ?: ""
    val parseScenario = scenario ?: ""
    return CalendarFortune.of(date, counsellor, text, type, startDay, parseScenario)
  }
}
