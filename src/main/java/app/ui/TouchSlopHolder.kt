package app.ui

import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds per-RecyclerView gesture state; all flags start false and velocity zero.
 */
class TouchSlopHolder(
    val recyclerView: RecyclerView,
) {
    // Scaled touch slop of the view's context, read on first use.
    val touchSlop = lazy { ViewConfiguration.get(recyclerView.context).scaledTouchSlop }
    var isDragging = false
    var flingVelocity = 0f
    var isHorizontalSwipe = false
    var isScrolling = false
}
