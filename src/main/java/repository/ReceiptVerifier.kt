/*
 * Exposes the last state as a StateFlow, plus a suspending verifyReceipt that returns a
 * CounsellorSubscriptionDetail directly.
 */
package repository

import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail
import kotlinx.coroutines.flow.StateFlow

/**
 * The counsellors' subscription states, checked against the store's purchases (receipts
 * verified by the server).
 */
interface ReceiptVerifier {
    val verificationState: StateFlow<CounsellorSubscriptionDetail>
    suspend fun verifyReceipt(): CounsellorSubscriptionDetail
}
