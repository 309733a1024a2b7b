/*
 * Reserves and paints divider strips to the right of and below each RecyclerView child, so a grid
 * gets lines between its cells.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of [size] pixels in [color] below and to the right of every grid cell.
 */
class GridDividerDecoration(color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every child gets the same offsets, including the last column and row, so the grid's
        // outer right and bottom edges also get a strip.
        outRect.set(0, 0, size, size)
    }

    /**
     * onDraw paints before the item views, so the strips fill the reserved offsets beneath them.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Example with size 2 and a child at x 0..100, y 0..50: the right strip covers x
            // 100..102, y 0..52, and the bottom strip covers x 0..102, y 50..52; both include the
            // corner, so no gap is left.
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
