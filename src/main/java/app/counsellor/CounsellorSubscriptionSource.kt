/*
 * Contract for counsellor subscription data: a suspend fetch whose result comes wrapped in Try,
 * and a StateFlow that always holds a current detail.
 */
package app.counsellor

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail
import kotlinx.coroutines.flow.StateFlow

/** The counsellor subscriptions as SubscriptionDetailWatcher serves them. */
interface CounsellorSubscriptionSource {
    suspend fun fetchSubscriptionDetail(): Try<CounsellorSubscriptionDetail>
    fun subscriptionDetailFlow(): StateFlow<CounsellorSubscriptionDetail>
}
