/*
 * Checks subscription purchases through the repository: check asks whether a purchase is valid,
 * and checkAsync acknowledges it if needed, then verifies its subscription receipt.
 */
package app.billing.purchase

import billing.PurchaseChecker
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try
import repository.ProductBillingClient

class SubsPurchaseUseCaseImpl(
    private val repository: ProductBillingClient,
) : PurchaseChecker {
    override fun check(purchase: Purchase): Try<Boolean> = Try { repository.isValidPurchase(purchase) }

    override suspend fun checkAsync(purchase: Purchase): Try<Unit> = Try {
        // Acknowledged subscriptions go straight to receipt verification.
        if (!purchase.isAcknowledged) {
            repository.acknowledgePurchase(purchase)
        }
        repository.verifySubsReceipt(purchase)
    }
}
