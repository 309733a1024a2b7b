/*
 * Serializable fortune for one date, usually built through of, which picks the title resource from
 * the type: MY and PARTNER fill the same lucky-day string with one name, while AFFINITY fills a
 * two-name string with both names.
 */
package com.evritro.totsuura.model.calendar.fortune

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable
import java.time.LocalDate

data class CalendarFortune(
    val date: LocalDate,
    val counsellor: Counsellor,
    val text: String,
    val type: Type,
    val title: StringResource
) : Serializable {

    companion object {

        fun of(
            date: LocalDate,
            counsellor: Counsellor,
            text: String,
            type: Type,
            myName: String,
            partnerName: String
        ): CalendarFortune {
            // For example, type PARTNER uses of_lucky_day with only partnerName, so myName goes
            // unused.
            val r = when (type) {
                Type.MY -> ResStringResource(R.string.of_lucky_day, listOf(myName))
                Type.PARTNER -> ResStringResource(R.string.of_lucky_day, listOf(partnerName))
                Type.AFFINITY -> ResStringResource(
                    R.string.and_of_lucky_day,
                    listOf(myName, partnerName)
                )
            }
            return CalendarFortune(date, counsellor, text, type, r)
        }
    }

    enum class Type {
        MY,
        PARTNER,
        AFFINITY;

        /**
         * True only for AFFINITY, the one type whose title takes both names.
         */
        fun isAffinity(): Boolean {
            return this == AFFINITY
        }
    }
}
