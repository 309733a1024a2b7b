/*
 * Turns a calendar API response into CalendarFortune items, parsing each entry's compact date and
 * deriving counsellor and fortune type from substrings of its text_type; entries that fail any
 * step are dropped, and a null calendar yields an empty list.
 */
package app.fortune2

import app.common.DateFormats

import com.evritro.totsuura.data.source.api.model.UranaiCalendarResponse
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.Counsellor

import java.time.LocalDate

object CalendarFortuneMapper {
    fun toCalendarFortunes(
        response: UranaiCalendarResponse,
        myName: String?,
        partnerName: String?,
    ): List<CalendarFortune> =
        response.calendar?.mapNotNull { calendar ->
            runCatching {
                // Missing or unparseable dates and unknown text_type values throw here, and
                // runCatching drops the entry; null text and names become empty strings.
                CalendarFortune.of(
                    LocalDate.parse(requireNotNull(calendar.date), DateFormats.compactDateFormat),
                    calendar.text_type.parseCounsellor(),
                    calendar.text.orEmpty(),
                    calendar.text_type.parseFortuneType(),
                    myName.orEmpty(),
                    partnerName.orEmpty(),
                )
            }.getOrNull()
        } ?: listOf()

    fun String?.parseCounsellor(): Counsellor =
        when {
            // The first match wins, e.g. "teller_a_my" gives HOSHI; a null value throws
            // IllegalArgumentException.
            requireNotNull(this).contains("teller_a") -> Counsellor.HOSHI
            contains("teller_b") -> Counsellor.LEON
            contains("teller_c") -> Counsellor.SHIUMA
            contains("teller_d") -> Counsellor.REINA
            contains("teller_e") -> Counsellor.NORIKO
            else -> error("counsellor not found : $this")
        }

    fun String?.parseFortuneType(): CalendarFortune.Type =
        when {
            // Checked in order, so a value containing both "my" and "partner" is MY.
            requireNotNull(this).contains("my") -> CalendarFortune.Type.MY
            contains("aisho") -> CalendarFortune.Type.AFFINITY
            contains("partner") -> CalendarFortune.Type.PARTNER
            else -> error("type not found : $this")
        }
}
