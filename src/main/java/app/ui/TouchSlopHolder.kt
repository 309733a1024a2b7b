package app.ui

import android.view.MotionEvent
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

    private var downX = 0f
    private var downY = 0f

    /**
     * Called with each touch event of the list: once a drag passes the touch slop, a mostly
     * horizontal one is left to the parent pager, any other keeps the parent from intercepting.
     */
    fun handle(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                isDragging = false
                isHorizontalSwipe = false
            }
            MotionEvent.ACTION_MOVE -> if (!isDragging) {
                val dx = Math.abs(e.x - downX)
                val dy = Math.abs(e.y - downY)
                if (dx > touchSlop.value || dy > touchSlop.value) {
                    isDragging = true
                    isHorizontalSwipe = dx > dy
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(!isHorizontalSwipe)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
    }
}
