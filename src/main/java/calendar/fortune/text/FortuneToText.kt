/*
 * Joins a fortune's slash-format date, counsellor name, type and text with "[ITEM]" into the key
 * that FortuneParser splits back apart.
 */
package calendar.fortune.text

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune

import app.common.DateFormats.slashDateFormat

object FortuneToText : (CalendarFortune) -> String {
  override fun invoke(fortune: CalendarFortune): String {
    val date = fortune.date.format(slashDateFormat)
    val name = fortune.counsellor.name
    val type = fortune.type
    return "${date}[ITEM]${name}[ITEM]${type}[ITEM]${fortune.text}"
  }
}
