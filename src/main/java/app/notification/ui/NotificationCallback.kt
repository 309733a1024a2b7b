/*
 * Turns a list position into a scroll of the fragment's day list.
 */
package app.notification.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListFragment

/** Scrolls the fragment's day list so the sent position is at the top. */
class NotificationCallback(private val fragment: DayListFragment) : (Int) -> Unit {
    /**
     * With a layout manager that is not a LinearLayoutManager, nothing scrolls.
     */
    override fun invoke(position: Int) {
        (fragment.binding.dayList.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }
}
