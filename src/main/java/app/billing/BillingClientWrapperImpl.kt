/*
 * Turns the callback-based Play Billing client into suspending calls plus a shared flow of
 * purchase updates. The constructor puts a purchases-updated listener on the builder, builds the
 * client and passes it to BillingClientConnector. Each query or acknowledgement asks that
 * connector for a connection, then starts the async library call inside suspendCoroutine. A
 * private listener class resumes the caller with the result, or with a BillingClientException.
 * Purchases started through launchPurchaseFlow come back on the builder listener and reach
 * purchaseUpdates collectors, which must already be collecting because nothing is replayed.
 */
package app.billing

import android.app.Activity
import app.common.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evritro.totsuura.core.billing.BillingClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BillingClientWrapperImpl(builder: BillingClient.Builder) : BillingApi {

    /**
     * The flow keeps no replay and has 16 buffer slots; once those are full the oldest list is
     * dropped, so emit never suspends. A batch emitted while nobody collects is lost.
     */
    private val updates: MutableSharedFlow<List<Purchase>> =
        MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)

    private val billingClient: BillingClient

    private val connector: BillingClientConnector

    init {
        // Set before the client is built; purchase updates arrive here on the billing client's
        // callback.
        builder.setListener(PurchasesUpdatedListener { responseCode, purchases ->
            if (isOk(responseCode) && !purchases.isNullOrEmpty()) {
                // A new coroutine on Dispatchers.IO does the emission, so the library callback
                // does not run it itself.
                CoroutineScope(Dispatchers.IO).launch {
                    updates.emit(purchases)
                }
            } else {
                // This branch runs for any non-OK code and also for an OK result whose list is
                // null or empty. For example, code 0 with no purchases logs responseCode=0.
                Logger.e("purchase session error, responseCode=${responseCode.responseCode}")
            }
        })
        // Pending purchases must be enabled, or building the client throws.
        builder.enablePendingPurchases()
        // The build must come after both builder calls so that the built client carries the
        // listener and the pending-purchase setting.
        billingClient = builder.build()
        // The connector works on this same client, and every suspending call below goes through
        // its startConnectionIfNeeded first.
        connector = BillingClientConnector(billingClient)
    }

    override suspend fun queryPurchases(productType: String): List<Purchase> {
        // Each query first ensures a connection; the library still checks the client state
        // because it can drop in between.
        connector.startConnectionIfNeeded()

        Logger.d(productType.toString())

        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()

        // suspendCoroutine must be resumed exactly once and cannot be cancelled while waiting.
        // PurchasesListener resumes it with the list on OK and with an exception otherwise.
        return suspendCoroutine { continuation ->
            // Failures are reported to the listener together with an empty purchase list
            billingClient.queryPurchasesAsync(params, PurchasesListener(this, continuation))
        }
    }

    override suspend fun queryProductDetails(
        productQuery: QueryProductDetailsParams
    ): List<ProductDetails> {
        connector.startConnectionIfNeeded()

        Logger.d(productQuery.toString())

        // An OK response with no matching products returns normally as an empty list, not as an
        // error.
        return suspendCoroutine { continuation ->
            // Failures are reported to the listener together with an empty details list
            billingClient.queryProductDetailsAsync(productQuery, ProductDetailsListener(this, continuation))
        }
    }

    /**
     * The class is nested rather than inner, so it reaches isOk through the wrapper it is handed.
     * Each instance holds the continuation of one query and serves a single response.
     */
    private class PurchasesListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<List<Purchase>>
    ) : PurchasesResponseListener {

        override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
            Logger.d("$list")

            // A non-OK code becomes an exception, and any list delivered with it is discarded.
            if (wrapper.isOk(result)) {
                continuation.resume(list)
            } else {
                continuation.resumeWithException(
                    BillingClientException("query purchases failed. responseCode = ${result.responseCode}")
                )
            }
        }
    }

    private class ProductDetailsListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<List<ProductDetails>>
    ) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) {
            Logger.d("$list")

            if (wrapper.isOk(result)) {
                continuation.resume(list)
            } else {
                continuation.resumeWithException(
                    BillingClientException("queryProductDetails failed. responseCode = ${result.responseCode}")
                )
            }
        }
    }

    /**
     * This returns the backing flow itself, not a read-only view, so anything emitted through it
     * also reaches every collector.
     */
    override val purchaseUpdates: MutableSharedFlow<List<Purchase>> get() = updates

    override suspend fun acknowledgePurchase(purchase: AcknowledgePurchaseParams) {
        connector.startConnectionIfNeeded()

        Logger.d(purchase.toString())

        // The result arrives only through the listener.
        return suspendCoroutine { continuation ->
            billingClient.acknowledgePurchase(purchase, AcknowledgePurchaseListener(this, continuation))
        }
    }

    private class AcknowledgePurchaseListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<Unit>
    ) : AcknowledgePurchaseResponseListener {

        override fun onAcknowledgePurchaseResponse(result: BillingResult) {
            Logger.d("")

            // Success carries no data; the caller learns of it only because the call returns
            // without throwing.
            if (wrapper.isOk(result)) {
                continuation.resume(Unit)
            } else {
                continuation.resumeWithException(
                    BillingClientException("acknowledgePurchase async failed. responseCode = ${result.responseCode}")
                )
            }
        }
    }

    /**
     * The call does not suspend and returns nothing. The outcome shows up later, either on
     * purchaseUpdates or in the error log written by the listener set in init.
     */
    override fun launchPurchaseFlow(activity: Activity, params: BillingFlowParams) {
        Logger.d(params.toString())

        // Errors in this method are not thrown; the library reports them through the purchases
        // update listener, and the purchase screen is started by the library.
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Whether the result is present and carries response code 0 (OK)
     */
    fun isOk(result: BillingResult?): Boolean {
        // Code 0 gives true, while a null result or any other code, such as 1 or 7, gives false.
        return result != null && result.responseCode == BillingClient.BillingResponseCode.OK
    }
}
