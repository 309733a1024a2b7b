package app.calendar.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthFragment
import com.evritro.totsuura.model.calendar.template.MonthTemplate

class MonthPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Set by the owner, who must call notifyDataSetChanged afterwards; the setter does not do it.
     */
    var templates: List<MonthTemplate> = emptyList()

    override fun getItemCount() = templates.size

    /**
     * A page is known by its first cell's day, which differs for each month (or week) and moves
     * with the week start, so a week-start change makes new pages on the new templates where the
     * pager would otherwise keep the old ones.
     */
    override fun getItemId(position: Int): Long = templates[position].allDays.first().date.toEpochDay()

    override fun containsItem(itemId: Long): Boolean = templates.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        // The position must be below templates.size, which getItemCount reports.
        val template = templates[position]
        return MonthFragment().apply {
            // Each page gets its template through arguments, so it is kept when the fragment is
            // recreated.
            arguments = bundleOf("month_template" to template)
        }
    }
}
