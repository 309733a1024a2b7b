/*
 * Fills a vertical layout with one badge per lucky event of a day, as many as its height fits,
 * plus a "more" image when events are left over. addBadges clears and rebuilds the children. It
 * runs from onMeasure when the parent's offered height changes, and from the localEvents setter
 * once the view has a height; both record that height in lastMeasuredHeight.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.evritro.totsuura.R
import app.calendar.binding.LuckyEventItemBinding2
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import app.ui.ext.dpToPx

class MonthBadgesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var lastMeasuredHeight = 0

    /**
     * Reused across rebuilds; removeAllViews detaches it before it is added again.
     */
    val moreView = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            badgeSize
        )
        setImageResource(R.drawable.ic_badge_more)
    }

    var localEvents: LocalEventsDetail? = null
        set(value) {
            field = value
            // While height is still zero nothing is built here, and onMeasure builds the badges
            // later.
            if (height > 0) {
                lastMeasuredHeight = height
                addBadges(height)
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec).let { height ->
            if (height != lastMeasuredHeight) {
                lastMeasuredHeight = height
                addBadges(height)
            }
        }
    }

    fun addBadges(height: Int) {
        removeAllViews()
        localEvents?.luckyEvents?.takeUnless { it.isEmpty() }?.let { events ->
            if (height > badgeHeight) {
                // Number of badges that fit once room for the "more" indicator is kept
                val maxSize = (height - badgeSize) / (badgeHeight + badgeMargin)
                // With 1 px per dp, a 60 px height gives (60 - 14) / 13 = 3 badges, so five events
                // show three badges plus the more view.
                events.take(maxSize).forEach { event ->
                    LuckyEventItemBinding2.inflate(LayoutInflater.from(context), this, true).apply {
                        this.event = event
                        executePendingBindings()
                        // Replaces the inflated params with the fixed height and top margin that
                        // maxSize counts for each badge.
                        root.layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            badgeHeight
                        ).apply {
                            topMargin = badgeMargin
                        }
                    }
                }
                if (events.size > maxSize) {
                    addView(moreView)
                }
            }
        }
    }

    companion object {
        val badgeSize = dpToPx(14)
        val badgeHeight = dpToPx(12)
        val badgeMargin = dpToPx(1)
    }
}
