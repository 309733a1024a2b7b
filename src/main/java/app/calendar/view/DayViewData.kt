package app.calendar.view

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.DayTemplate

/**
 * One day of a calendar page: its template and the almanac events, device-calendar events and
 * fortunes found for it.
 */
data class DayViewData(
    val template: DayTemplate,
    val localEvents: LocalEventsDetail,
    val scheduleEvents: ScheduleEvents,
    val fortunes: List<*>,
)
