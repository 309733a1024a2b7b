/*
 * Implements ReceiptVerifier by passing everything to SubscriptionHelper: the helper's
 * subscription detail is exposed as the verification state, and verifying means refreshing that
 * detail.
 */
package app.calendar.data2

import app.subscription2.SubscriptionHelper
import com.evritro.totsuura.core.billing.BillingClientException
import com.evritro.totsuura.model.exception.PurchaseVerifyException
import repository.ReceiptVerifier

/**
 * [ReceiptVerifier] のデフォルト実装。[SubscriptionHelper] への薄い委譲。
 */
internal class ReceiptVerifierImpl(
    private val receiptVerifier: SubscriptionHelper,
) : ReceiptVerifier {

    override val verificationState = receiptVerifier.subscriptionDetail

    @Throws(BillingClientException::class, PurchaseVerifyException::class)
    override suspend fun verifyReceipt() = receiptVerifier.refreshSubscriptionDetail()
}
