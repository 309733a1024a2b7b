/*
 * Represents one calendar day cell. It derives the day of month, the weekday and that weekday's
 * style from the date, then picks the cell's background and text colors from the selection state
 * passed on each call. The companion holds one shared WeekStyle per weekday, which is reused both
 * for header rows through getWeeks and for each day through weekStyle.
 */
package com.evritro.totsuura.model.calendar.template

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.ext.toYearMonth
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

data class DayTemplate(val date: LocalDate) : Serializable {

    data class WeekStyle(val title: StringResource, val textColor: ColorResource) : Serializable

    companion object {
        /**
         * Sunday and Saturday get their own text colors, and the other five weekdays share the
         * basic color.
         */
        private val sunday = WeekStyle(ResStringResource.create(R.string.sun), ResColorResource(R.color.sunday))
        private val monday = WeekStyle(ResStringResource.create(R.string.mon), ResColorResource(R.color.basic))
        private val tuesday = WeekStyle(ResStringResource.create(R.string.tue), ResColorResource(R.color.basic))
        private val wednesday = WeekStyle(ResStringResource.create(R.string.wed), ResColorResource(R.color.basic))
        private val thursday = WeekStyle(ResStringResource.create(R.string.thu), ResColorResource(R.color.basic))
        private val friday = WeekStyle(ResStringResource.create(R.string.fri), ResColorResource(R.color.basic))
        private val saturday = WeekStyle(ResStringResource.create(R.string.sat), ResColorResource(R.color.saturday))
        /**
         * Returns the seven header styles in display order; with true the list runs Monday through
         * Sunday, so Sunday comes last.
         */
        fun getWeeks(isWeekStartMonday: Boolean) =
            if (isWeekStartMonday) listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
            else listOf(sunday, monday, tuesday, wednesday, thursday, friday, saturday)
    }

    val day = date.dayOfMonth
    val week = date.dayOfWeek
    val weekStyle = when (week) {
        DayOfWeek.SUNDAY -> sunday
        DayOfWeek.MONDAY -> monday
        DayOfWeek.TUESDAY -> tuesday
        DayOfWeek.WEDNESDAY -> wednesday
        DayOfWeek.THURSDAY -> thursday
        DayOfWeek.FRIDAY -> friday
        DayOfWeek.SATURDAY -> saturday
    }

    /**
     * LocalDate.now() reads the system clock in the default time zone, so the result flips at
     * midnight.
     */
    fun isToday(): Boolean = date == LocalDate.now()

    /**
     * A selected day always gets the fixed color, fortune days get a month tint, and all other
     * days stay white.
     */
    fun bgColor(
        monthTemplate: MonthTemplate,
        isInSelected: Boolean,
        selectedDay: LocalDate?,
        hasFortune: Boolean
    ): ColorResource =
        when {
            // 1. 選択されている日付は固定色
            selectedDay == date -> ResColorResource(R.color.gold2)
            // 2. 占いがある日付
            hasFortune -> {
                when {
                    // With no selection the tint follows the template's month, so a leading Feb 28
                    // in a March grid gets the March tint.
                    selectedDay == null -> fortuneBgColor(monthTemplate.month.monthValue)
                    // selectedDay is smart-cast to non-null here because the branch above already
                    // handled null.
                    isInSelected -> fortuneBgColor(selectedDay.monthValue)
                    else -> fortuneBgColor(date.monthValue)
                }
            }
            // 3. 占いがない日付
            else -> ResColorResource(R.color.white)
        }

    /**
     * Months 1 to 11 map to their own tints, and 12 or any other value gets the December tint.
     */
    private fun fortuneBgColor(month: Int): ColorResource =
        when (month) {
            1 -> ResColorResource(R.color.bg_month1_15)
            2 -> ResColorResource(R.color.bg_month2_15)
            3 -> ResColorResource(R.color.bg_month3_15)
            4 -> ResColorResource(R.color.bg_month4_15)
            5 -> ResColorResource(R.color.bg_month5_15)
            6 -> ResColorResource(R.color.bg_month6_15)
            7 -> ResColorResource(R.color.bg_month7_15)
            8 -> ResColorResource(R.color.bg_month8_15)
            9 -> ResColorResource(R.color.bg_month9_15)
            10 -> ResColorResource(R.color.bg_month10_15)
            11 -> ResColorResource(R.color.bg_month11_15)
            else -> ResColorResource(R.color.bg_month12_15)
        }

    /**
     * Days outside the reference month turn gray; the comparison uses YearMonth, so the year must
     * match as well.
     */
    fun textColor(templateMonth: YearMonth, isInSelected: Boolean, selectedDay: LocalDate? = null): ColorResource {
        val month = date.toYearMonth()
        val selectedMonth = selectedDay?.toYearMonth()
        // A null selectedDay gives a null selectedMonth, which never equals month, so
        // selected-range text is gray.
        return if (isInSelected) {
            if (selectedMonth == month) weekStyle.textColor else ResColorResource(R.color.gray)
        } else {
            if (templateMonth == month) weekStyle.textColor else ResColorResource(R.color.gray)
        }
    }
}
