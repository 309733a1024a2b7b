/*
 * Binding helpers that write a birthday, a bold checked state and an enabled flag onto views, each
 * treating null as the empty or off case.
 */
package app.format

import util.applyTextStyle
import android.widget.TextView
import app.common.DateFormats
import java.time.LocalDate

/**
 * Shows a birthday in the Japanese date format; a null birthday clears the text.
 */
fun setBirthday(textView: TextView, birthday: LocalDate?) {
    textView.text = birthday?.format(DateFormats.japaneseDateFormat)
}

/**
 * A checked choice's text is bold; null counts as unchecked.
 */
fun setCheckedText(textView: TextView, checked: Boolean?) {
    applyTextStyle(textView, checked)
}

/**
 * Enables the view; null counts as disabled.
 */
fun bindEnabled(view: android.view.View, enabled: Boolean?) {
    // Only an explicit true enables the view.
    view.isEnabled = enabled == true
}
