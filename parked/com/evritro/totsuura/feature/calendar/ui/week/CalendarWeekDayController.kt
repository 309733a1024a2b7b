package com.evritro.totsuura.feature.calendar.ui.week

import calendarday.buildDayEvents
import app.calendar.view.DayViewData
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.ScheduleEvent

/**
 * Builds the day's event rows for the week page and forwards row clicks to the listener.
 */
class CalendarWeekDayController(private val listener: CalendarWeekDayListener) :
    TypedEpoxyController<DayViewData>() {
    interface CalendarWeekDayListener {
        fun onLocalEventsClick(localEvents: LocalEventsDetail)
        fun onScheduleEventClick(scheduleEvent: ScheduleEvent)
    }

    override fun buildModels(data: DayViewData?) {
        // Nothing is built until day data has been set.
        data ?: return

        // "week" is passed through to the shared day builder along with the two click callbacks.
        buildDayEvents(
            this, "week", data,
            { listener.onLocalEventsClick(it) },
            { listener.onScheduleEventClick(it) }
        )
    }
}
