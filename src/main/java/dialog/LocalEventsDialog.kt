/*
 * Shows one day's local events in an alert dialog whose only content is an Epoxy list. show
 * inflates the list, attaches a fresh DayEventInfoController, hands it the events and builds the
 * dialog around the list. Each call builds a new list and controller, so nothing carries over
 * between shows.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.event.DayEventInfoController
import com.evritro.totsuura.model.calendar.LocalEventsDetail

/**
 * The day event info dialog (dialog_day_event_info): the day's six-day label, season, lucky and
 * moon events as DayEventInfoController lists them, each with its title, reading and description.
 */
class LocalEventsDialog(private val activity: Activity, private val events: LocalEventsDetail) {
    fun show() {
        // The cast fails with ClassCastException unless the layout's root is an EpoxyRecyclerView.
        val list = activity.layoutInflater.inflate(R.layout.dialog_day_event_info, null) as EpoxyRecyclerView
        val controller = DayEventInfoController()
        list.setController(controller)
        controller.setData(events)
        AlertDialog.Builder(activity)
            .setView(list)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
