package app.measurement

import android.graphics.Typeface
import android.widget.TextView

/** Binding adapters for the calendar's day cells. */
object DateBindingAdapter {
    /** Today's day number is bold. */
    @JvmStatic
    fun setToday(view: TextView, today: Boolean) {
        view.setTypeface(null, if (today) Typeface.BOLD else Typeface.NORMAL)
    }
}
