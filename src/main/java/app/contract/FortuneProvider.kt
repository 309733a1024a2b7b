/*
 * Declares what a fortune feature must supply: a details screen fragment and a way to show a
 * counsellor, which may be null.
 */
package app.contract

import android.content.Context
import subscription.SubscriptionNavigationFragment
import com.evritro.totsuura.model.fortune.Counsellor

interface FortuneProvider {
    val fortuneDetails: SubscriptionNavigationFragment
    fun showCounsellor(context: Context, counsellor: Counsellor?)
}
