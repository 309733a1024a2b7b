package adapters

import android.widget.TextView

/**
 * Binding adapter used by the checked-in data-binding classes to set a text view's text.
 */
object TextBindingAdapters {
    /** Sets [text], leaving the view untouched when it already shows the same text. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
