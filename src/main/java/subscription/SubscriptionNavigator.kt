package subscription

import android.content.Context
import android.content.Intent
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealActivity
import com.evritro.totsuura.model.fortune.Counsellor
import app.contract.FortuneProvider

/**
 * Supplies the subscription screens to FortuneProvider callers.
 */
class SubscriptionNavigator : FortuneProvider {
    /**
     * Each read builds a new fragment, so callers must not expect the same instance twice.
     */
    override val fortuneDetails: SubscriptionNavigationFragment
        get() = SubscriptionNavigationFragment.newInstance()

    override fun showCounsellor(context: Context, counsellor: Counsellor?) {
        // Opens SubscriptionAppealActivity with the counsellor attached under "counsellor_key";
        // the extra is put even when the counsellor is null.
        val intent = Intent(context, SubscriptionAppealActivity::class.java)
        intent.putExtra("counsellor_key", counsellor)
        context.startActivity(intent)
    }
}
