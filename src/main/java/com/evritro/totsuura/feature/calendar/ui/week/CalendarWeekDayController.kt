package com.evritro.totsuura.feature.calendar.ui.week

import dayview.DayViewFactory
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

        // No day is marked as the top row; the shared day builder gets the two click callbacks.
        DayViewFactory.add(
            this, null, data,
            { listener.onLocalEventsClick(it) },
            { listener.onScheduleEventClick(it) }
        )
    }
}
