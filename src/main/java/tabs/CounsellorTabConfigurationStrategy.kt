/*
 * TabLayoutMediator calls onConfigureTab once for each page position when it attaches and whenever
 * the adapter changes. Each call asks the controller for that position's counsellor and sets the
 * tab text from it.
 */
package tabs

import android.content.Context
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each appeal tab after its page's counsellor (the tab branch of the merged
 * app.libversion.WrappedCallback, which stays parked).
 */
class CounsellorTabConfigurationStrategy(
    private val controller: SubscriptionAppealController,
    private val context: Context,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val counsellor = controller.getCounsellor(position)
        // Positions without a counsellor keep the tab's current text.
        if (counsellor != null) {
            // displayNameN is a StringResource, resolved here with the context given at
            // construction.
            tab.text = counsellor.displayNameN.getString(context)
        }
    }
}
