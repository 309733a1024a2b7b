/*
 * Splits subscription and in-app work into matching query and verify pairs, plus a shared
 * acknowledge step and two synchronous purchase checks. purchaseEvents is a MutableSharedFlow
 * exposed directly, so any holder can emit to it as well as collect from it.
 */
package repository

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Products, purchases and receipts through Play Billing and the server's receipt check.
 */
interface ProductBillingClient {
    val purchasesFlow: Flow<Purchase>

    /** Product ids whose receipt was verified. */
    val purchaseEvents: MutableSharedFlow<String>

    /**
     * Takes product ids and suspends for their ProductDetails; queryInAppProducts has the same
     * shape.
     */
    suspend fun querySubsProducts(skuList: List<String>): List<ProductDetails>

    suspend fun querySubsPurchases(): List<Purchase>

    suspend fun queryInAppProducts(skuList: List<String>): List<ProductDetails>

    suspend fun queryInAppPurchases(): List<Purchase>

    suspend fun verifySubsReceipt(purchase: Purchase)

    suspend fun verifyInAppReceipt(purchase: Purchase)

    suspend fun acknowledgePurchase(purchase: Purchase)

    /**
     * Both checks are synchronous, unlike the suspending queries and verifications above.
     */
    fun isPurchased(purchase: Purchase): Boolean

    fun isValidPurchase(purchase: Purchase): Boolean
}
