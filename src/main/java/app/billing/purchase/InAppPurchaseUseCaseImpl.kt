/*
 * Checks one-time purchases through the repository: verify asks whether a purchase counts as
 * bought, and verifyAsync acknowledges it and then verifies its in-app receipt.
 */
package app.billing.purchase

import billing.PurchaseVerifier
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try
import repository.ProductBillingClient

class InAppPurchaseUseCaseImpl(
    private val repository: ProductBillingClient,
) : PurchaseVerifier {
    override fun verify(purchase: Purchase): Try<Boolean> = Try { repository.isPurchased(purchase) }

    override suspend fun verifyAsync(purchase: Purchase): Try<Unit> = Try {
        // Already acknowledged purchases skip straight to the receipt check.
        if (!purchase.isAcknowledged) {
            repository.acknowledgePurchase(purchase)
        }
        repository.verifyInAppReceipt(purchase)
    }
}
