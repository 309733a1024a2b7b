package app.calendar.view

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.calendar.template.DayTemplate

/**
 * One day of a month page: its template with the day's almanac events, device events and fortunes.
 */
data class DayViewData(
    @JvmField val template: DayTemplate,
    @JvmField val localEvents: LocalEventsDetail,
    @JvmField val scheduleEvents: ScheduleEvents,
    val fortunes: List<CalendarFortune>,
) {
    /** The month cell takes the fortune tint when the day has a fortune. */
    @JvmField val highlighted: Boolean = fortunes.isNotEmpty()

    /** The month cell shows the affinity icon when one of the day's fortunes is an affinity one. */
    @JvmField val hasAffinityFortune: Boolean = fortunes.any { it.type.isAffinity() }

    /** Rows the day list shows for this day: the day row, then its fortunes, holidays and schedules. */
    val itemCount: Int
        get() = 1 + fortunes.size + scheduleEvents.holidays.size + scheduleEvents.schedules.size
}
