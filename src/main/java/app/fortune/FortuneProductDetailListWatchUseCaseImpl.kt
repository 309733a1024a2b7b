/*
 * Builds the list of fortune products for one counsellor by joining the repository catalog with
 * in-app product details and purchases from the billing client, and prepends at most one free
 * entry. `consult` must run first: it stores the counsellor that `fetchData` requires, and it
 * starts a watcher on purchase events. `fetchData` loads the catalog, then the product details and
 * purchases. It then acknowledges and verifies each matching purchase before
 * `buildFortuneProductDetailList` gives every product a receipt state.
 */
package app.fortune

import app.domain.FortuneProductRepository
import app.common.Logger
import app.config.ApiConfig
import app.fortune3.CounsellorStore
import app.util.booleanValue
import app.usecase.ResourceFlow
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.R
import com.evritro.totsuura.model.ext.price
import com.evritro.totsuura.model.ext.productId
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.res.ResStringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.ProductBillingClient

internal class FortuneProductDetailListWatchUseCaseImpl(
    private val source: ProductBillingClient,
    private val productCatalog: FortuneProductRepository,
) : ResourceFlow<List<FortuneProductDetail>>(),
    CounsellorStore {

    override suspend fun fetchData(): List<FortuneProductDetail> {
        // Throws IllegalArgumentException when `consult` has not yet stored a counsellor.
        val counsellor = requireNotNull(counsellor)
        val products = productCatalog.getFortuneProducts(counsellor = counsellor)
        val skuIds = products.map { it.id }
        // Billing failures become empty lists here, so the fetch still succeeds and every catalog
        // product later gets an Error receipt.
        val productDetails = getProductDetailsInapp(skuIds)
        val purchases = queryPurchases()
        // Only purchases of catalog products are processed, one at a time, and each may be
        // acknowledged or verified as a side effect.
        val purchaseInfos = purchases
            .filter { skuIds.contains(it.productId) }
            .map { getPurchaseInfo(it) }

        Logger.d("skuIds:" + skuIds)
        Logger.d("productDetails:" + productDetails)
        Logger.d("purchases:" + purchases)
        Logger.d("purchaseInfo:" + purchaseInfos)

        return buildFortuneProductDetailList(
            counsellor = counsellor,
            products = products,
            productDetails = productDetails,
            purchases = purchaseInfos,
        )
    }

    private fun buildFortuneProductDetailList(
        counsellor: Counsellor,
        products: List<FortuneProduct>,
        productDetails: List<ProductDetails>,
        purchases: List<PurchaseInfo>,
    ): List<FortuneProductDetail> {
        // HOSHI and SHIUMA are distinct counsellors, so at most one of the two free entries
        // appears. `listOfNotNull` drops the null branch, and any free entry comes before the
        // catalog products.
        return listOfNotNull(
            // 転生は星待ちのみ
            if (counsellor == Counsellor.HOSHI) {
                FortuneProductDetail(
                    product = FortuneProduct(
                        id = "tensei",
                        isPublic = true,
                        counsellor = counsellor,
                        header = ResStringResource(R.string.fortune_tensei_header),
                        title = ResStringResource(R.string.fortune_tensei_title),
                        description = ResStringResource(R.string.fortune_tensei_description),
                        warning = null,
                        content = FortuneProduct.Content.Free(ApiConfig.getTenseiUrl()),
                    ),
                    receipt = null,
                )
            } else {
                null
            },
            // マイナンバーは紫馬先生待ちのみ
            if (counsellor == Counsellor.SHIUMA && KoinHolder.settingsLazy.value.currentLanguage().isJa()) {
                FortuneProductDetail(
                    product = FortuneProduct(
                        id = "myNumber",
                        isPublic = true,
                        counsellor = counsellor,
                        header = ResStringResource(R.string.fortune_mynumber_header),
                        title = ResStringResource(R.string.fortune_mynumber_title),
                        description = ResStringResource(R.string.fortune_mynumber_description),
                        warning = null,
                        content = FortuneProduct.Content.Free(ApiConfig.getMyNumberUrl()),
                    ),
                    receipt = null,
                )
            } else {
                null
            }
        ) + products.mapNotNull { product ->
            val myProductDetail = productDetails.find { it.productId == product.id }
            // `find` takes the first purchase with this product id.
            val myPurchaseInfo = purchases.find { it.purchase.productId == product.id }
            // A private product is listed only if the user owns it, and public products are always
            // listed.
            if (!product.isPublic && myPurchaseInfo == null) {
                // 購入していないがかつプライベートな商品
                return@mapNotNull null
            }
            // Case order matters: missing product details win over everything. For example, a
            // verified purchase of "a" with no ProductDetails for "a" still gets an Error with a
            // bare Throwable. A failed purchase check with details present gets its own throwable.
            // Otherwise a pending purchase yields purchased=true and verified=false.
            val receipt = when {
                myProductDetail == null -> {
                    FortuneProductDetail.Receipt.Error(throwable = Throwable())
                }

                myPurchaseInfo?.throwable != null -> {
                    FortuneProductDetail.Receipt.Error(throwable = myPurchaseInfo.throwable)
                }

                else -> {
                    FortuneProductDetail.Receipt.Purchase(
                        productId = product.id,
                        price = myProductDetail.price,
                        purchased = myPurchaseInfo != null,
                        verified = myPurchaseInfo?.verified.booleanValue(),
                    )
                }
            }
            FortuneProductDetail(
                product = product,
                receipt = receipt,
            )
        }
    }

    private suspend fun queryPurchases(): List<Purchase> {
        // Any Throwable from the query yields an empty list instead of propagating.
        return try {
            source.queryInAppPurchases()
        } catch (e: Throwable) {
            listOf()
        }
    }

    private suspend fun getProductDetailsInapp(list: List<String>): List<ProductDetails> {
        return try {
            source.queryInAppProducts(list)
        } catch (e: Throwable) {
            listOf()
        }
    }

    private data class PurchaseInfo(
        val purchase: Purchase,
        val verified: Boolean,
        val throwable: Throwable?,
    )

    /**
     * Acknowledgement runs outside the try, so its failure propagates out of `fetchData` rather
     * than being stored in the PurchaseInfo.
     */
    private suspend fun getPurchaseInfo(purchase: Purchase): PurchaseInfo {
        val orderPurchase = purchase
        Logger.d("getPurchaseInfo: isAcknowledged=${orderPurchase.isAcknowledged}")
        if (!orderPurchase.isAcknowledged) {
            source.acknowledgePurchase(
                purchase = orderPurchase,
            )
        }
        return try {
            // Pending purchases are neither checked nor verified and count as unverified without
            // an error.
            if (orderPurchase.purchaseState == Purchase.PurchaseState.PENDING) {
                PurchaseInfo(
                    orderPurchase,
                    false,
                    null
                )
            } else {
                // The receipt is verified only when the client does not already report the
                // purchase as purchased. Either path ends as verified=true unless something
                // throws.
                if (!source.isPurchased(
                        purchase = orderPurchase,
                    )
                ) {
                    source.verifyInAppReceipt(purchase = orderPurchase)
                }
                PurchaseInfo(
                    orderPurchase,
                    true,
                    null
                )
            }
        } catch (e: Throwable) {
            // A throw from the check or from verification marks the purchase unverified and keeps
            // the cause, which becomes an Error receipt.
            PurchaseInfo(
                orderPurchase,
                false,
                e
            )
        }
    }

    /**
     * Written by `consult` and read by `fetchData`, and null until `consult` runs.
     */
    private var counsellor: Counsellor? = null

    /**
     * Every call launches another collector in `scope`, and earlier collectors keep running until
     * their scope is cancelled.
     */
    override fun consult(counsellor: Counsellor, scope: CoroutineScope) {
        this.counsellor = counsellor
        // Refresh only when a product id of the current list is reported
        source.purchaseEvents.filter { productId ->
            val productIds = calendars.value?.value?.map { it.product.id }
            // Before the first list is loaded the ids are null, so no event triggers a refresh.
            // The ids include the free entries, such as "tensei".
            val contains = productIds.orEmpty().contains(productId)
            Logger.d("#productIdList -> $productIds")
            contains
        }.onEach {
            fetchCalendars()
        }.launchIn(scope)
    }
}
