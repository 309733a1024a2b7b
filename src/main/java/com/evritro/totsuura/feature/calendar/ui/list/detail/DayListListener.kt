/*
 * Handles clicks from the day list. A schedule event opens the system calendar's view screen for
 * that event, and local events open in a dialog.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import dialog.LocalEventsDialog

class DayListListener(
    private val fragment: DayListFragment,
) : DayListController.Listener {
    override fun onScheduleClick(event: ScheduleEvent) {
        try {
            // The event id is appended to the events content URI, so id 42 gives that URI ending
            // in /42.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId)
            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
            fragment.startActivity(intent)
        } catch (e: Throwable) {
            // Any failure to start the activity goes to the parent view model instead of
            // propagating.
            fragment.parentViewModel.set(e)
        }
    }

    override fun onLocalEventsClick(events: LocalEventsDetail) {
        LocalEventsDialog(fragment.requireActivity(), events).show()
    }

    override fun dismiss() {
    }
}
