/*
 * Adapts a ReceiptVerifier to CounsellorSubscriptionSource: fetching verifies the receipt and
 * wraps the detail or any thrown error in Try, while the flow exposes the verifier's
 * verificationState.
 */
package app.subscription

import app.counsellor.CounsellorSubscriptionSource

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail

import kotlinx.coroutines.flow.StateFlow
import repository.ReceiptVerifier

class SubscriptionDetailWatcher(
    private val useCase: ReceiptVerifier,
) : CounsellorSubscriptionSource {
    /**
     * Read once at construction and returned as the same StateFlow each time.
     */
    private val detailFlow = useCase.verificationState

    override suspend fun fetchSubscriptionDetail(): Try<CounsellorSubscriptionDetail> =
        try {
            Try.Success(useCase.verifyReceipt())
        } catch (e: Throwable) {
            Try.Failure(e)
        }

    override fun subscriptionDetailFlow(): StateFlow<CounsellorSubscriptionDetail> = detailFlow
}
