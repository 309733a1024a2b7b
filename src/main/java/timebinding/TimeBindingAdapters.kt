package timebinding

import android.widget.TextView
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Binding adapter the schedule row uses for its start and end times. */
object TimeBindingAdapters {
    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    /** Shows the time as 9:05; null clears the text. */
    @JvmStatic
    fun setLocalTime(view: TextView, time: LocalTime?) {
        view.text = time?.format(format)
    }
}
