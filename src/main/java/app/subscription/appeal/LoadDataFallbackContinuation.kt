/*
 * Asks the billing repository for existing purchases of the subscription product IDs; on failure
 * the exception goes to the view model's retry channel and the caller gets an empty list.
 */
package app.subscription.appeal

import billing.ProductQuery
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.common.orNull
import com.evritro.totsuura.model.fortune.ProductIds

class LoadDataFallbackContinuation(private val viewModel: SubscriptionAppealViewModel) {
    suspend operator fun invoke():List<Purchase> {
        val productIds = ProductIds.subsProductIds
        val result = viewModel.billingRepository.queryPurchases(productIds, ProductQuery.ProductType.SUBS)
        if (result is Try.Failure) { viewModel.retryChannel.send(result.exception) }
        // The elvis fallback means callers never receive null.
        return result.orNull() ?: emptyList()
    }
}
