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
    val scheduleEvents: ScheduleEvents,
    val fortunes: List<CalendarFortune>,
) {
    /** Rows the day list shows for this day: the day row, then its holidays and schedules. */
    val itemCount: Int
        get() = 1 + scheduleEvents.holidays.size + scheduleEvents.schedules.size
}
