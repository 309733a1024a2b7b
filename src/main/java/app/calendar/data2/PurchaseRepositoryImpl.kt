/*
 * Implements ProductBillingClient on top of PurchaseHelper and its billing client. Product queries
 * build Play Billing params for subscription or in-app types. Receipt verification goes to the
 * helper, and each verification that succeeds pushes the product ID into purchaseEvents. Purchase
 * checks are also delegated to the helper.
 */
package app.calendar.data2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.subscription2.PurchaseHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.evritro.totsuura.core.billing.BillingClientException
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.ext.productId
import repository.ProductBillingClient

/**
 * [ProductBillingClient] のデフォルト実装。
 *
 * 課金処理は [PurchaseHelper] に委譲する。
 */
class PurchaseRepositoryImpl(
    private val billingRepository: PurchaseHelper,
) : ProductBillingClient {

    // 購入検証に成功した商品IDを流す。最大16件をバッファし、溢れた場合は古いものから捨てる。
    private val _purchaseEvents: MutableSharedFlow<String> = MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)

    /**
     * Forwarded directly from the helper; this class adds nothing to it.
     */
    override val purchasesFlow: Flow<Purchase> = billingRepository.purchaseFlow

    /**
     * The same mutable instance is exposed, so it shares buffer and subscribers with
     * _purchaseEvents.
     */
    override val purchaseEvents: MutableSharedFlow<String> = _purchaseEvents

    /**
     * Each SKU becomes one Product entry of type SUBS, in input order, inside a single query.
     */
    @Throws(BillingClientException::class)
    override suspend fun querySubsProducts(skuList: List<String>): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder().apply {
            val tmpSkuList = skuList.map { tmpSkuId ->
                QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(tmpSkuId)
                    setProductType(BillingClient.ProductType.SUBS)
                }.build()
            }
            setProductList(tmpSkuList)
        }.build()
        return billingRepository.billingClient.queryProductDetails(params)
    }

    @Throws(BillingClientException::class)
    override suspend fun querySubsPurchases(): List<Purchase> {
        return billingRepository.billingClient.queryPurchases(BillingClient.ProductType.SUBS)
    }

    /**
     * Same as querySubsProducts, except that the product type is INAPP.
     */
    @Throws(BillingClientException::class)
    override suspend fun queryInAppProducts(skuList: List<String>): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder().apply {
            val tmpSkuList = skuList.map { tmpSkuId ->
                QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(tmpSkuId)
                    setProductType(BillingClient.ProductType.INAPP)
                }.build()
            }
            setProductList(tmpSkuList)
        }.build()
        return billingRepository.billingClient.queryProductDetails(params)
    }

    @Throws(BillingClientException::class)
    override suspend fun queryInAppPurchases(): List<Purchase> {
        return billingRepository.billingClient.queryPurchases(BillingClient.ProductType.INAPP)
    }

    /**
     * The product ID is emitted only after verification returns normally; if verifyReceiptSubs
     * throws, nothing is emitted. With a buffer and DROP_OLDEST, emit never suspends, and with no
     * subscribers and no replay, the event is not kept.
     */
    @Throws(ApiException::class)
    override suspend fun verifySubsReceipt(purchase: Purchase) {
        billingRepository.verifyReceiptSubs(purchase)
        _purchaseEvents.emit(purchase.productId)
    }

    /**
     * Same ordering as verifySubsReceipt, using the in-app verification.
     */
    @Throws(ApiException::class)
    override suspend fun verifyInAppReceipt(purchase: Purchase) {
        billingRepository.verifyReceiptInApp(purchase)
        _purchaseEvents.emit(purchase.productId)
    }

    @Throws(BillingClientException::class)
    override suspend fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().apply {
            // Acknowledging names the purchase by its token.
            setPurchaseToken(purchase.purchaseToken)
        }.build()
        billingRepository.billingClient.acknowledgePurchase(params)
    }

    override fun isPurchased(purchase: Purchase): Boolean {
        return billingRepository.isPurchased(purchase)
    }

    /**
     * Validity here is exactly what the helper's matchesStoredToken returns.
     */
    override fun isValidPurchase(purchase: Purchase): Boolean {
        return billingRepository.matchesStoredToken(purchase)
    }
}
