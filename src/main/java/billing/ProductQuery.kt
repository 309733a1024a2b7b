/*
 * Abstracts billing queries: product details and owned purchases for a list of SKUs, plus a stream
 * of purchase updates, with failures wrapped in Try.
 */
package billing

import kotlinx.coroutines.flow.Flow
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try
import com.android.billingclient.api.ProductDetails

interface ProductQuery {

    suspend fun querySkuDetails(
        skus: List<String>,
        productType: ProductType
    ): Try<List<ProductDetails>>

    fun purchaseUpdates(): Flow<Purchase>

    suspend fun queryPurchases(
        skus: List<String>,
        productType: ProductType
    ): Try<List<Purchase>>

    /**
     * The values match the billing library's in-app and subscription product type strings.
     */
    enum class ProductType(val value: String) {

        INAPP("inapp"),

        SUBS("subs")
    }
}
