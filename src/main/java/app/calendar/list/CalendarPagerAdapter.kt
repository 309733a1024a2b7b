/*
 * Supplies one DayListFragment per month template and passes that template in its arguments under
 * "month_template", so the page count equals the list size.
 */
package app.calendar.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListFragment
import com.evritro.totsuura.model.calendar.template.MonthTemplate

/**
 * 日付のページャーアダプター（月単位）。
 */
class CalendarPagerAdapter(
    private val templates: List<MonthTemplate>,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return templates.size
    }

    override fun createFragment(position: Int): Fragment {
        return DayListFragment().apply {
            // ViewPager2 keeps position below getItemCount, so this index stays within the list.
            arguments = bundleOf("month_template" to templates[position])
        }
    }
}
