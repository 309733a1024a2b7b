/*
 * Shows a wrapping row of badges for one day's local events: the season event first, if there is
 * one, then one large badge for each lucky event. Each call to setLocalEvents clears all children
 * and inflates the badges again, so it can be called again with new data.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import app.calendar.binding.LuckyEventBinding as LayoutLargeBadgeBinding
import app.calendar.binding.SeasonEventBinding as LayoutSeasonBadgeBinding
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import app.ui.ext.dpToPx
import widget.setSpacing

class DayListBadgesView(
    context: Context, attrs: AttributeSet?
) : FlexboxLayout(context, attrs) {

    private var localEvents: LocalEventsDetail? = null

    init {
        // The spacing values are given in dp and converted to pixels for the current display
        // density.
        setSpacing(dpToPx(6).toFloat(), dpToPx(4).toFloat())
        flexWrap = FlexWrap.WRAP
        // Dividers are drawn only between badges, never before the first badge or after the last
        // one.
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    }

    fun setLocalEvents(localEvents: LocalEventsDetail?) {
        this.localEvents = localEvents

        // Children are cleared before the early return, so a null or empty detail leaves no badges
        // from an earlier call.
        removeAllViews()

        val luckyEvents = this.localEvents?.luckyEvents
        val seasonEvent = this.localEvents?.seasonEvent

        if (seasonEvent == null && luckyEvents.isNullOrEmpty()) {
            return
        }

        if (seasonEvent != null) {
            val inflater = LayoutInflater.from(context)
            // Attaching to this layout on inflate adds the season badge before any lucky badge,
            // which puts it first in the row.
            val binding = LayoutSeasonBadgeBinding.inflate(inflater, this, true)
            binding.setEvent(seasonEvent)
            // Applies the bound event now rather than on the next frame.
            binding.executePendingBindings()
        }

        luckyEvents?.forEach { event ->
            val inflater = LayoutInflater.from(context)
            val binding = LayoutLargeBadgeBinding.inflate(inflater, this, true)
            binding.event = event
            binding.executePendingBindings()
        }
    }
}
