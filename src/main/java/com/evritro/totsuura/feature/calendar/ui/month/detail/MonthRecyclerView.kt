/*
 * Lays out the month grid and sets each child's height as it attaches. Headers get the header
 * height from the injected WeekCounts, and every other child gets a cell height derived from this
 * view's own height. The cell height is cached in WeekCounts and recomputed only when the view's
 * height changes.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.evritro.totsuura.R
import decoration.GridDividerDecoration
import tracking.WeekCounts
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class MonthRecyclerView(context: Context, attrs: AttributeSet?) :
    EpoxyRecyclerView(context, attrs, 0), KoinComponent {
    // Number of rows the month grid is split into
    var spanCount = 0
    private val layoutHelper by inject<WeekCounts>()

    fun setupGrid(spanCount: Int) {
        // The field, read as the row count below, is set to six whatever the argument is; the
        // argument becomes the layout manager's column count.
        this.spanCount = 6

        layoutManager = GridLayoutManager(context, spanCount)
        addItemDecoration(
            GridDividerDecoration(
                ContextCompat.getColor(context, R.color.basic_50),
                layoutHelper.dividerSize
            )
        )
    }

    override fun onChildAttachedToWindow(child: View) {
        val recyclerViewHeight = height
        val spanCount = spanCount
        with(layoutHelper) {
            // Cell height is the space left after the header and dividers, split across the rows
            if (lastHeight != recyclerViewHeight) {
                // For example, height 1000, header 40 and divider 2 give (1000 - 40 - 12) / 6 =
                // 158 per cell.
                val decorationHeight = spanCount * dividerSize
                cellHeight = (recyclerViewHeight
                        - headerHeight
                        - decorationHeight
                        ) / spanCount
                lastHeight = recyclerViewHeight
            }
        }
        child.layoutParams.height =
            if (child is MonthHeaderContainerView) layoutHelper.headerHeight else layoutHelper.cellHeight
    }
}
