/*
 * Turns times into TextView text: a LocalTime goes through one shared formatter, and a
 * NotificationTime maps to its own string resource. @JvmStatic lets binding code call both as
 * plain static methods.
 */
package timebinding

import android.widget.TextView
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notification.NotificationTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Binding adapter the schedule row uses for its start and end times. */
object TimeBindingAdapters {
    /**
     * H is the 24-hour hour without padding, so 9:05 and 21:05 rather than 09:05. A
     * DateTimeFormatter is immutable, so one instance serves every view.
     */
    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    /** Shows the time as 9:05; null clears the text. */
    @JvmStatic
    fun setLocalTime(view: TextView, time: LocalTime?) {
        view.text = time?.format(format)
    }

    /** Shows a notification time's label; null clears the text. */
    @JvmStatic
    fun setTime(view: TextView, time: NotificationTime?) {
        // Used as an expression with no else branch, so the when must cover every NotificationTime
        // value; adding a value breaks the build until it has a label.
        view.text = when (time) {
            null -> null
            NotificationTime.TODAY_AM_9 -> view.context.getString(R.string.notification_time_today_am_9)
            NotificationTime.YESTERDAY_FM_6 -> view.context.getString(R.string.notification_time_yesterday_pm_6)
            NotificationTime.YESTERDAY_AM_9 -> view.context.getString(R.string.notification_time_yesterday_am_9)
            NotificationTime.TWO_DAYS_AGO_FM_6 -> view.context.getString(R.string.notification_time_two_days_ago_pm_6)
            NotificationTime.TWO_DAYS_AGO_AM_9 -> view.context.getString(R.string.notification_time_two_days_ago_am_9)
        }
    }
}
