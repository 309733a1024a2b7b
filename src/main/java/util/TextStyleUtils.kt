/*
 * The file annotation names the Java class TextStyleUtils, so Java and binding code call
 * TextStyleUtils.applyTextStyle.
 */
@file:JvmName("TextStyleUtils")

package util

import android.graphics.Typeface
import android.widget.TextView

/** Bold text when bold is true, normal text otherwise (null counts as normal). */
fun applyTextStyle(view: TextView, bold: Boolean?) {
    // A null typeface lets TextView take the default family in the chosen style.
    view.setTypeface(null, if (bold == true) Typeface.BOLD else Typeface.NORMAL)
}
