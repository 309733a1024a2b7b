/*
 * Holds a static binding adapter that styles a calendar day cell's text for today.
 */
package app.measurement

import util.applyTextStyle
import android.widget.TextView

/** Binding adapters for the calendar's day cells. */
object DateBindingAdapter {
    /** Today's day number is bold. */
    @JvmStatic
    fun setToday(view: TextView, today: Boolean) {
        applyTextStyle(view, today)
    }
}
