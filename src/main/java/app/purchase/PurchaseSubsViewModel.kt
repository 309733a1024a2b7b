/*
 * Holds subscription purchase state for a screen: it queries products and purchases through the
 * repository, verifies purchases and reports verified ones to analytics. Purchase updates from the
 * repository are collected from creation on, and each one runs verification with the loading flag.
 * Observers see results through state flows for loading, error and purchase state, plus a
 * conflated channel for billing flow parameters. A purchase reaches PURCHASED either directly or
 * through VERIFYING when the first check returns false.
 */
package app.purchase

import androidx.lifecycle.ViewModel
import billing.ProductQuery
import billing.PurchaseChecker
import app.analytics2.Tracker
import app.billing2.PurchaseState
import app.common.Logger
import app.coroutine.launchWithLoading
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.feature.billing.ui.model.ProductDetailsNotFoundException
import com.evritro.totsuura.feature.billing.ui.model.VerificationException
import com.evritro.totsuura.model.common.orNull
import com.evritro.totsuura.model.ext.priceAmountMicros
import com.evritro.totsuura.model.ext.priceCurrencyCode
import com.evritro.totsuura.model.ext.productId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchaseSubsViewModel(
    private val productRepository: ProductQuery,
    private val purchaseVerifier: PurchaseChecker,
    private val analytics: Tracker
) : ViewModel() {
    // 購入処理のローディング状態
    private val _loading = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> = _loading

    // エラー。nullの場合エラーなし
    private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val error: MutableStateFlow<Throwable?> = _error

    // 購入状態
    private val _purchaseState = MutableStateFlow(PurchaseState.NONE)
    val purchaseState: MutableStateFlow<PurchaseState> = _purchaseState

    /**
     * Conflated, so a value not yet received is replaced by the next one and only the latest
     * billing flow request is kept.
     */
    private val purchaseChannel = Channel<BillingFlowParams>(Channel.CONFLATED)
    val purchaseEvents: Channel<BillingFlowParams> = purchaseChannel

    init {
        // Collection starts in init and lasts as long as viewModelScope.
        productRepository.purchaseUpdates().onEach {
            Logger.d("purchase: $it")
            viewModelScope.launchWithLoading(_loading) { verifyPurchase(it) }
        }.launchIn(viewModelScope)

    }

    /**
     * Returns the first subscription purchase for the id, or null when the query fails or finds
     * nothing; unlike getProductDetails, a failure is only logged and not put in error.
     */
    suspend fun queryPurchase(productId: String): Purchase? =
        productRepository.queryPurchases(
            listOf(productId),
            ProductQuery.ProductType.SUBS
        ).onFailure {
            Logger.d("Error: $it")
        }.orNull()?.firstOrNull()

    suspend fun verifyPurchase(purchase: Purchase) {
        Logger.d("verifyPurchase: $purchase")
        // If the check itself fails, the error flow is set and the purchase state stays unchanged.
        purchaseVerifier.check(purchase)
            .onFailure {
                Logger.d("Error: $it")
                _error.value = VerificationException(it)
            }
            .orNull()?.let { isVerified ->
            Logger.d("verifyPurchase: isVerified = $isVerified")
            // A false result is not a failure: the state becomes VERIFYING and a second,
            // asynchronous check decides. Only that path logs the purchase to analytics; a true
            // result sets PURCHASED without tracking.
            when (isVerified) {
                true -> _purchaseState.value = PurchaseState.PURCHASED
                else -> {
                    _purchaseState.value = PurchaseState.VERIFYING
                    purchaseVerifier.checkAsync(purchase)
                        .onFailure {
                            Logger.d("FAIL: $it")
                            _error.value = VerificationException(it)
                        }.onSuccess {
                            Logger.d("SUCCESS: $it")
                            _purchaseState.value = PurchaseState.PURCHASED
                            // 購入をAnalyticsにログする
                            logPurchase(purchase)
                        }
                }
            }
        }
    }

    // サブスクのProductDetails
    suspend fun getProductDetails(productId: String): ProductDetails? =
        productRepository.querySkuDetails(
            listOf(productId),
            ProductQuery.ProductType.SUBS
        ).onFailure {
            Logger.d("Error: $it")
            _error.value = ProductDetailsNotFoundException(it)
        }.orNull()?.firstOrNull()

    // 購入を記録する
    suspend fun logPurchase(purchase: Purchase) {
        val productId = purchase.productId
        // Details are fetched again here; if that query fails, error is set and no purchase is
        // tracked.
        val productDetails = getProductDetails(productId) ?: return

        val priceAmountMicros = productDetails.priceAmountMicros
        val priceCurrencyCode = productDetails.priceCurrencyCode
        val sku = productDetails.productId
        val productName = productDetails.title

        analytics.trackPurchase(priceAmountMicros, priceCurrencyCode, sku, productName)
    }
}
