/*
 * Bundles holiday and schedule event lists, computing presence flags and a total count once at
 * construction.
 */
package com.evritro.totsuura.model.calendar

import com.evritro.totsuura.model.calendar.event.HolidayEvent
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import java.io.Serializable

data class ScheduleEvents(
    val holidays: List<HolidayEvent>,
    val schedules: List<ScheduleEvent>
) : Serializable {

    val hasHoliday: Boolean = holidays.isNotEmpty()

    val hasSchedule: Boolean = schedules.isNotEmpty()

    val count: Int = schedules.size + holidays.size

    companion object {

        /**
         * Both lists are empty, so both flags are false and count is 0.
         */
        val EMPTY = ScheduleEvents(emptyList(), emptyList())
    }
}
