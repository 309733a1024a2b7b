package detail

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.DayTemplate
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune

/** The selected day of the week panel with its device events, schedules and fortunes. */
data class SelectedDayDetail(
    val template: DayTemplate,
    val localEvents: LocalEventsDetail,
    val scheduleEvents: ScheduleEvents,
    val fortunes: List<CalendarFortune>
)
