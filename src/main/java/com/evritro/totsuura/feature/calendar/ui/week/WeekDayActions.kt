/*
 * Turns taps in the week's day list into actions. A schedule event opens through the intent from
 * the fragment's permission service, and any failure goes to the shared error model. Local events
 * open a dialog.
 */
package com.evritro.totsuura.feature.calendar.ui.week

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import dialog.LocalEventsDialog

class WeekDayActions(private val fragment: CalendarWeekFragment) :
    CalendarWeekDayController.CalendarWeekDayListener {
    override fun onScheduleEventClick(event: ScheduleEvent) {
        runCatching {
            val intent = fragment.permissionService.viewEventIntent(event.eventId)
            fragment.startActivity(intent)
        }.onFailure {
            fragment.eventsViewModel.set(it)
        }
    }

    override fun onLocalEventsClick(events: LocalEventsDetail) {
        LocalEventsDialog(fragment.requireActivity(), events).show()
    }
}
