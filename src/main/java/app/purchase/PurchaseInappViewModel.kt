/*
 * Verifies in-app purchases and exposes the outcome as state flows. Each purchase update from
 * ProductQuery is verified through PurchaseVerifier: a true first check marks PURCHASED, and a
 * false one moves to VERIFYING and waits on verifyAsync. Failures are wrapped and published on
 * errorFlow. After verifyAsync succeeds, the purchase's price is reported to the Tracker using
 * freshly queried product details.
 */
package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.Tracker
import app.billing2.PurchaseState
import app.common.Logger
import app.coroutine.launchWithLoading
import billing.ProductQuery
import billing.PurchaseVerifier
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.feature.billing.ui.model.ProductDetailsNotFoundException
import com.evritro.totsuura.feature.billing.ui.model.VerificationException
import com.evritro.totsuura.model.common.orNull
import com.evritro.totsuura.model.ext.priceAmountMicros
import com.evritro.totsuura.model.ext.priceCurrencyCode
import com.evritro.totsuura.model.ext.productId
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchaseInappViewModel(
    private val billingRepository: ProductQuery,
    private val productRepository: PurchaseVerifier,
    private val tracker: Tracker,
): ViewModel() {

    private val _processing = MutableStateFlow(false)
    val processingFlow: StateFlow<Boolean> = _processing

    /**
     * Holds the latest failure; nothing in this class sets it back to null.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val errorFlow: StateFlow<Throwable?> = _error

    /**
     * Starts at NONE; within this class, verifyPurchase is the only writer.
     */
    private val _purchaseState = MutableStateFlow(PurchaseState.NONE)
    val purchaseStateFlow: MutableStateFlow<PurchaseState> = _purchaseState

    /**
     * CONFLATED keeps only the newest unreceived value, so sends never suspend and an older
     * pending event is dropped.
     */
    private val _event = Channel<Any>(Channel.CONFLATED)
    val eventFlow = _event

    /**
     * Failures of a purchase started from the purchase screen end up in the error flow.
     */
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, e -> _error.value = e }

    init {
        // Each update starts its own coroutine, so several purchases can be verified at once; the
        // collection ends with viewModelScope.
        billingRepository.purchaseUpdates().onEach { purchase ->
            Logger.d("Purchase update: $purchase")
            viewModelScope.launchWithLoading(_processing) {
                verifyPurchase(purchase)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A failure is only logged and is not published to errorFlow; a failure and an empty result
     * both give null.
     */
    suspend fun getPurchase(productId: String): Purchase? {
        val result = billingRepository.queryPurchases(
            skus = listOf(productId),
            productType = ProductQuery.ProductType.INAPP,
        ).onFailure {
            Logger.w("Get purchase failed!", it)
        }.orNull()
        return result?.firstOrNull()
    }

    suspend fun verifyPurchase(purchase: Purchase) {
        Logger.d("Player purchase: $purchase")
        // If the first check fails, the error is published and the state stays unchanged.
        val result1 = productRepository.verify(purchase).onFailure {
            Logger.d("Verify failed!", it)
            _error.value = VerificationException(it)
        }.orNull() ?: return

        Logger.d("Player initiallyVerify: $result1")
        if (result1) {
            _purchaseState.value = PurchaseState.PURCHASED
        } else {
            _purchaseState.value = PurchaseState.VERIFYING
            // Here a success result alone marks PURCHASED; on failure the state stays VERIFYING.
            productRepository.verifyAsync(purchase).onFailure {
                Logger.d("Verify failed!", it)
                _error.value = VerificationException(it)
            }.onSuccess {
                Logger.d("Verified successfully!")
                _purchaseState.value = PurchaseState.PURCHASED
                purchaseAnalytics(purchase)
            }
        }
    }

    suspend fun getProductDetails(productId: String): ProductDetails? {
        // Unlike getPurchase, a failed query also sets errorFlow; an empty list returns null with
        // no error.
        val result = billingRepository.querySkuDetails(
            skus = listOf(productId),
            productType = ProductQuery.ProductType.INAPP,
        ).onFailure {
            Logger.w("Get sku failed!", it)
            _error.value = ProductDetailsNotFoundException(it)
        }.orNull()
        return result?.firstOrNull()
    }

    private suspend fun purchaseAnalytics(purchase: Purchase) {
        // Without product details, nothing is tracked.
        val productDetails = getProductDetails(purchase.productId) ?: return
        tracker.trackPurchase(
            priceMicros = productDetails.priceAmountMicros,
            currency = productDetails.priceCurrencyCode,
            productId = productDetails.productId,
            name = productDetails.title,
        )
    }
}
