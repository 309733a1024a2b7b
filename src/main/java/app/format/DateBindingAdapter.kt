package app.format

import android.widget.TextView
import app.common.DateFormats
import java.time.LocalDate

/**
 * Shows a birthday in the Japanese date format; a null birthday clears the text.
 */
fun setBirthday(textView: TextView, birthday: LocalDate?) {
    textView.text = birthday?.format(DateFormats.japaneseDateFormat)
}
