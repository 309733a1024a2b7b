/*
 * Reads product details and purchases from the billing repository, choosing in-app or subscription
 * calls by the requested ProductType. purchaseUpdates hands out the repository's purchase flow,
 * read once when this object is built. queryPurchases narrows the repository's purchase list to
 * the requested product ids.
 */
package app.billing.purchase

import billing.ProductQuery
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.ext.productId
import kotlinx.coroutines.flow.Flow
import com.android.billingclient.api.ProductDetails
import repository.ProductBillingClient

class PurchaseWatchUseCaseImpl(
    private val repository: ProductBillingClient
) : ProductQuery {
    private val purchasesFlow: Flow<Purchase> = repository.purchasesFlow
    override suspend fun querySkuDetails(
        productIds: List<String>,
        productType: ProductQuery.ProductType
    ): Try<List<ProductDetails>> = Try {
        when (productType) {
            ProductQuery.ProductType.INAPP -> repository.queryInAppProducts(productIds)
            ProductQuery.ProductType.SUBS -> repository.querySubsProducts(productIds)
        }
    }

    override fun purchaseUpdates(): Flow<Purchase> = purchasesFlow

    override suspend fun queryPurchases(
        productIds: List<String>,
        productType: ProductQuery.ProductType
    ): Try<List<Purchase>> = Try {
        // The repository calls take no ids, so productIds only filters what they return: with ids
        // [a], purchases of a and b give just a's, and an empty list gives an empty result.
        when (productType) {
            ProductQuery.ProductType.INAPP -> repository.queryInAppPurchases()
            ProductQuery.ProductType.SUBS -> repository.querySubsPurchases()
        }.mapNotNull {
            // keep only purchases of the requested products
            if (productIds.contains(it.productId)) {
                return@mapNotNull it
            } else {
                return@mapNotNull null
            }
        }
    }
}
