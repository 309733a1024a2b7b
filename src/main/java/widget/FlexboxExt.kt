/*
 * The divider drawables have no colour, so only their size shows: vertical dividers space items
 * within a line, and horizontal ones space the lines.
 */
package widget

import android.graphics.drawable.GradientDrawable
import com.google.android.flexbox.FlexboxLayout

/**
 * Spacing between the badges of a wrapping FlexboxLayout: transparent dividers, [horizontal] px
 * between items of a line and [vertical] px between lines (shown where showDivider asks).
 */
fun FlexboxLayout.setSpacing(horizontal: Float, vertical: Float) {
    // toInt drops the fraction, so 8.7 becomes 8 px.
    setDividerDrawableVertical(GradientDrawable().apply { setSize(horizontal.toInt(), 0) })
    setDividerDrawableHorizontal(GradientDrawable().apply { setSize(0, vertical.toInt()) })
}
