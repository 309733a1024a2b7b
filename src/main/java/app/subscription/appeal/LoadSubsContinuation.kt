/*
 * Fetches product details for the subscription product IDs through the billing repository; a
 * failed query is reported on the retry channel and yields an empty list instead of details.
 */
package app.subscription.appeal

import billing.ProductQuery
import com.android.billingclient.api.ProductDetails
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.common.orNull
import com.evritro.totsuura.model.fortune.ProductIds

class LoadSubsContinuation(private val viewModel: SubscriptionAppealViewModel) {
    suspend operator fun invoke():List<ProductDetails> {
        val productIds = ProductIds.subsProductIds
        val result =
            viewModel.billingRepository.querySkuDetails(productIds, ProductQuery.ProductType.SUBS)
        if (result is Try.Failure) {
            viewModel.retryChannel.send(result.exception)
        }
        // The elvis fallback means callers never receive null.
        return result.orNull() ?: emptyList()
    }
}
