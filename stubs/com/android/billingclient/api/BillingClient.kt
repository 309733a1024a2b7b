// Stand-in (stubs/) for the Play Billing library's BillingClient: Google Play is not reachable on
// these machines. It connects at once, answers product details from stubs/billing-products.json,
// holds no purchases (only a test's own addPurchaseForTest call adds one) and ends every purchase
// flow as USER_CANCELED.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.io.File
import org.json.JSONArray

abstract class BillingClient {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
    }

    abstract fun isReady(): Boolean

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun endConnection()

    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor(private val context: Context?) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * Does nothing here, and build checks only the context and the listener. The library's
         * build refuses a client that has not enabled pending purchases.
         */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient {
            requireNotNull(context) { "Please provide a valid Context." }
            return StandIn(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
        }
    }

    private class StandIn(private val purchasesUpdatedListener: PurchasesUpdatedListener) : BillingClient() {
        private var connected = false

        override fun isReady(): Boolean = connected

        /**
         * Connects at once, always reports OK, and calls the listener on the calling thread. The
         * library binds to the Play service and answers later.
         */
        override fun startConnection(listener: BillingClientStateListener) {
            connected = true
            listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }

        override fun endConnection() {
            connected = false
        }

        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            if (!connected) return listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            val asked = params.productList.map { it.productId to it.productType }.toSet()
            listener.onProductDetailsResponse(
                result(BillingResponseCode.OK),
                products.filter { (it.productId to it.productType) in asked }.map { it.details },
            )
        }

        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            if (!connected) return listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            val list = synchronized(purchases) { purchases.filter { it.first == params.productType }.map { it.second } }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list)
        }

        /**
         * Answers OK for any params while connected, without looking at the purchase token.
         */
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            listener.onAcknowledgePurchaseResponse(result(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED))
        }

        /**
         * Never shows a purchase screen. Every flow ends at once as USER_CANCELED with null
         * purchases, whatever the activity and params are.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            val canceled = result(BillingResponseCode.USER_CANCELED)
            purchasesUpdatedListener.onPurchasesUpdated(canceled, null)
            return canceled
        }
    }

    private class StoredProduct(val productId: String, val productType: String, val details: ProductDetails)

    companion object {
        /** Products, from the system property `billing.products` (a path), else stubs/billing-products.json. */
        private val products: List<StoredProduct> by lazy {
            val path = System.getProperty("billing.products")
            val file = (if (path != null) listOf(File(path)) else listOf(File("stubs/billing-products.json"), File("../stubs/billing-products.json")))
                .firstOrNull { it.isFile }
            val text = file?.readText()
                ?: BillingClient::class.java.classLoader?.getResourceAsStream("billing-products.json")?.bufferedReader()?.readText()
                ?: "[]"
            val array = JSONArray(text)
            (0 until array.length()).map { i ->
                val json = array.getJSONObject(i)
                StoredProduct(json.getString("productId"), json.getString("type"), ProductDetails(json.toString()))
            }
        }

        private val purchases = mutableListOf<Pair<String, Purchase>>()

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** For tests only: makes a purchase of the given product type appear. No app code calls this. */
        @JvmStatic
        fun addPurchaseForTest(productType: String, purchase: Purchase) {
            synchronized(purchases) { purchases.add(productType to purchase) }
        }

        /** For tests only: removes the purchases added by [addPurchaseForTest]. */
        @JvmStatic
        fun clearPurchasesForTest() {
            synchronized(purchases) { purchases.clear() }
        }
    }
}
