package appeal

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealController
import com.google.android.material.tabs.TabLayout

/**
 * Colours the tab indicator with the selected page's counsellor colour.
 */
class CounsellorTabSelectedListener(
    private val controller: SubscriptionAppealController,
    private val context: Context,
    private val tabs: TabLayout,
    private val pager: ViewPager2,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val counsellor = controller.getCounsellor(tab.position) ?: return
        tabs.setSelectedTabIndicatorColor(counsellor.color.getColor(context))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
