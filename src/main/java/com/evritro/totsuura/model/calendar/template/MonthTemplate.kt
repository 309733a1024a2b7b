/*
 * Models one month grid: the month's own days plus the leading and trailing days from neighbouring
 * months, flattened into allDays. The week start, the date lists and the header style are all
 * computed once at construction from the constructor values. Only the four constructor properties
 * take part in the data-class equals and hashCode.
 */
package com.evritro.totsuura.model.calendar.template

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

data class MonthTemplate(
    val month: YearMonth,
    val days: List<DayTemplate>,
    val prevMonthDays: List<DayTemplate>,
    val nextMonthDays: List<DayTemplate>
) : Serializable {

    /**
     * The order is prevMonthDays, then days, then nextMonthDays.
     */
    val allDays = prevMonthDays + days + nextMonthDays
    /**
     * The week start is taken from the first cell's weekday, so an empty grid or one starting on
     * any other day gives false.
     */
    val isWeekStartMonday = allDays.firstOrNull()?.week == DayOfWeek.MONDAY
    val allDaysDate = allDays.map { it.date }
    val daysDate = days.map { it.date }

    data class Style(val title: StringResource, val textColor: ColorResource, val backgroundColor: ColorResource) :
        Serializable

    /**
     * Picks the title and background by month number, with white text for every month.
     */
    val style = when (month.monthValue) {
        1 -> Style(ResStringResource(R.string.jan), ResColorResource(R.color.white), ResColorResource(R.color.bg_month1))
        2 -> Style(ResStringResource(R.string.feb), ResColorResource(R.color.white), ResColorResource(R.color.bg_month2))
        3 -> Style(ResStringResource(R.string.mar), ResColorResource(R.color.white), ResColorResource(R.color.bg_month3))
        4 -> Style(ResStringResource(R.string.apr), ResColorResource(R.color.white), ResColorResource(R.color.bg_month4))
        5 -> Style(ResStringResource(R.string.may), ResColorResource(R.color.white), ResColorResource(R.color.bg_month5))
        6 -> Style(ResStringResource(R.string.jun), ResColorResource(R.color.white), ResColorResource(R.color.bg_month6))
        7 -> Style(ResStringResource(R.string.jul), ResColorResource(R.color.white), ResColorResource(R.color.bg_month7))
        8 -> Style(ResStringResource(R.string.aug), ResColorResource(R.color.white), ResColorResource(R.color.bg_month8))
        9 -> Style(ResStringResource(R.string.sep), ResColorResource(R.color.white), ResColorResource(R.color.bg_month9))
        10 -> Style(ResStringResource(R.string.oct), ResColorResource(R.color.white), ResColorResource(R.color.bg_month10))
        11 -> Style(ResStringResource(R.string.nov), ResColorResource(R.color.white), ResColorResource(R.color.bg_month11))
        12 -> Style(ResStringResource(R.string.dec), ResColorResource(R.color.white), ResColorResource(R.color.bg_month12))
        else -> throw IllegalArgumentException("Invalid YearMonth")
    }

    /**
     * This is a linear search over allDaysDate, so leading and trailing days from adjacent months
     * also count as inside the grid.
     */
    fun isIn(date: LocalDate): Boolean = allDaysDate.contains(date)
}
