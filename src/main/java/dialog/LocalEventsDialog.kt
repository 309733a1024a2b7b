package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.res.StringResource

/**
 * The day's almanac events in a dialog: six-day label, season, lucky days and moon, each with its
 * title, reading and description.
 */
class LocalEventsDialog(private val activity: Activity, private val events: LocalEventsDetail) {
    fun show() {
        val rows = mutableListOf<Triple<StringResource, StringResource, StringResource>>()
        events.sixLabelEvent?.style?.let { rows += Triple(it.title, it.read, it.detail) }
        events.seasonEvent?.style?.let { rows += Triple(it.title, it.read, it.detail) }
        events.luckyEvents.forEach { rows += Triple(it.style.title, it.style.read, it.style.detail) }
        val texts = rows.map { (title, read, detail) ->
            "${title.getString(activity)}（${read.getString(activity)}）\n${detail.getString(activity)}"
        }.toMutableList()
        // The moon has no reading.
        events.moonEvent?.style?.let { texts += "${it.title.getString(activity)}\n${it.detail.getString(activity)}" }
        val text = texts.joinToString("\n\n")
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
