package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.common.Logger
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.evritro.totsuura.core.billing.BillingClientException
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import k5.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import y3.e_2
import y3.f_2
import y3.g_2
import y3.j_2
import y3.k_2
import y3.m_2
import y3.n_2
import y3.q_2

class BillingClientWrapperImpl(builder: y3.b_2.a_2) : BillingApi {

    /**
     * Replay 0: a collector only sees purchase lists emitted after it subscribes.
     */
    private val updates: MutableSharedFlow<List<Purchase>> =
        MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)

    private val billingClient: y3.c_2

    private val connector: BillingClientConnector

    init {
        // Set before the checks below so the listener null check always passes; purchase updates
        // arrive here on the billing client's callback.
        builder.c = PurchasesUpdatedListener { responseCode, purchases ->
            if (isOk(responseCode) && !purchases.isNullOrEmpty()) {
                // The emit runs in a fresh IO coroutine so the listener returns at once; with no
                // replay and a 16-slot buffer that drops the oldest, updates sent while nobody
                // collects are lost or overwritten.
                CoroutineScope(Dispatchers.IO).launch {
                    updates.emit(purchases)
                }
            } else {
                // Also reached for an OK result with a null or empty purchase list, which is
                // logged as an error.
                Logger.e("purchase session error, responseCode=${responseCode.a}")
            }
        }
        // Pending purchases must be enabled, or the check below throws.
        builder.a = true
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (builder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (!builder.a) {
            throw IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.")
        }
        // builder.c was set above, so the first branch is always taken.
        billingClient = if (builder.c != null) {
            y3.c_2(builder.a, builder.b, builder.c)
        } else {
            y3.c_2(builder.b, builder.a)
        }
        connector = BillingClientConnector(billingClient)
    }

    override suspend fun queryPurchases(productType: String): List<Purchase> {
        // Each query first ensures a connection; the client state is still checked again below
        // because it can drop in between.
        connector.startConnectionIfNeeded()

        Logger.d(productType.toString())

        val paramsBuilder = k_2.a_2()
        paramsBuilder.a = productType
        if (paramsBuilder.a == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = k_2(paramsBuilder)

        // The continuation is resumed exactly once by the listener, either with the list or with a
        // BillingClientException.
        return suspendCoroutine { continuation ->
            val listener = PurchasesListener(this, continuation)
            // Failures are reported to the listener together with an empty purchase list
            if (!billingClient.a()) {
                listener.a(q_2.j, k5.b_2.p)
            } else {
                val type = params.a
                if (TextUtils.isEmpty(type)) {
                    h_2.f("BillingClient", "Please provide a valid product type.")
                    listener.a(q_2.e, k5.b_2.p)
                } else if (billingClient.g(
                        n_2(billingClient, type, listener, 0),
                        30000L,
                        c5.b_2(6, listener),
                        billingClient.c()
                    ) == null
                ) {
                    listener.a(billingClient.e(), k5.b_2.p)
                }
            }
        }
    }

    override suspend fun queryProductDetails(
        productQuery: j_2
    ): List<g_2> {
        connector.startConnectionIfNeeded()

        Logger.d(productQuery.toString())

        return suspendCoroutine { continuation ->
            val listener = ProductDetailsListener(this, continuation)
            // Failures are reported to the listener together with an empty details list
            if (!billingClient.a()) {
                listener.a(q_2.j, ArrayList())
            } else if (!billingClient.o) {
                h_2.f("BillingClient", "Querying product details is not supported.")
                listener.a(q_2.o, ArrayList())
            } else if (billingClient.g(
                    n_2(billingClient, productQuery, listener, 1),
                    30000L,
                    o5.n3_2(4, listener),
                    billingClient.c()
                ) == null
            ) {
                listener.a(billingClient.e(), ArrayList())
            }
        }
    }

    private class PurchasesListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<List<Purchase>>
    ) : y3.i_2 {

        override fun a(result: f_2, list: List<Purchase>) {
            Logger.d("$list")

            if (wrapper.isOk(result)) {
                continuation.resume(list)
            } else {
                continuation.resumeWithException(
                    BillingClientException("query purchases failed. responseCode = ${result.a}")
                )
            }
        }
    }

    private class ProductDetailsListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<List<g_2>>
    ) : y3.h_2 {

        override fun a(result: f_2, list: ArrayList<g_2>) {
            Logger.d("$list")

            if (wrapper.isOk(result)) {
                continuation.resume(list)
            } else {
                continuation.resumeWithException(
                    BillingClientException("queryProductDetails failed. responseCode = ${result.a}")
                )
            }
        }
    }

    override fun purchaseUpdates(): MutableSharedFlow<List<Purchase>> {
        return updates
    }

    override suspend fun acknowledgePurchase(purchase: bi.b_2) {
        connector.startConnectionIfNeeded()

        Logger.d(purchase.toString())

        // Unlike the queries, this call does not check the connection state first; the result
        // arrives only through the listener.
        return suspendCoroutine { continuation ->
            billingClient.b(purchase, AcknowledgePurchaseListener(this, continuation))
        }
    }

    private class AcknowledgePurchaseListener(
        private val wrapper: BillingClientWrapperImpl,
        private val continuation: Continuation<Unit>
    ) : y3.a_2 {

        override fun d(result: f_2) {
            Logger.d("")

            if (wrapper.isOk(result)) {
                continuation.resume(Unit)
            } else {
                continuation.resumeWithException(
                    BillingClientException("acknowledgePurchase async failed. responseCode = ${result.a}")
                )
            }
        }
    }

    override fun launchPurchaseFlow(activity: Activity, params: e_2) {
        Logger.d(params.toString())

        // Errors in this method are not thrown; they are reported through billingClient.d and the
        // method returns.
        if (!billingClient.a()) {
            billingClient.d(q_2.j)
            return
        }

        val skuDetailsList: ArrayList<SkuDetails> = ArrayList<SkuDetails>()
        skuDetailsList.addAll(params.f)
        val productDetailsParamsList: List<e_2.b_2> = params.e
        val extraParams: e_2.b_2? = productDetailsParamsList.iterator().let { iterator ->
            if (iterator.hasNext()) iterator.next() else null
        }
        val extraSkuDetailList: SkuDetails? = skuDetailsList.iterator().let { iterator ->
            if (iterator.hasNext()) iterator.next() else null
        }
        // Only the ProductDetails path is handled: a non-empty SkuDetails list always ends in an
        // NPE, so callers must pass product details params instead.
        if (extraSkuDetailList != null) {
            throw NullPointerException()
        }

        // extraParams is the first product details entry; with an empty list this throws, so at
        // least one entry is required.
        val productDetails = extraParams!!.a.c
        val productType = extraParams!!.a.d
        // Subscriptions are rejected when the client lacks support for them.
        if (productType.equals("subs") && !billingClient.h) {
            h_2.f("BillingClient", "Current client doesn't support subscriptions.")
            billingClient.d(q_2.l)
            return
        }

        val hasAccountId = params.b != null || params.c != null
        val hasMode = params.d.b != 0

        // Account ids, a non-zero mode or either flag need extra-params support; without it the
        // purchase is refused.
        if ((hasAccountId || hasMode || params.a || params.g) &&
            !billingClient.j
        ) {
            h_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
            billingClient.d(q_2.f)
            return
        }
        if (skuDetailsList.size > 1 && !billingClient.n) {
            h_2.f(
                "BillingClient",
                "Current client doesn't support multi-item purchases."
            )
            billingClient.d(q_2.m)
            return
        }
        if (!productDetailsParamsList.isEmpty()) {
            val p12 = billingClient.o
            if (!p12) {
                h_2.f(
                    "BillingClient",
                    "Current client doesn't support purchases with ProductDetails."
                )
                billingClient.d(q_2.o)
                return
            }
        }
        // With extra-params support the request carries a full Bundle; otherwise the simpler
        // request in the else branch is used.
        val j_: Boolean = billingClient.j
        val c3: Handler = billingClient.c
        var future: Future<*>
        if (j_) {
            val k: Boolean = billingClient.k
            val p1: Boolean = billingClient.p
            val q: Boolean = billingClient.q

            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", billingClient.b)
            if (params.d.b != 0) {
                bundle.putInt("prorationMode", params.d.b)
            }
            if (!TextUtils.isEmpty(params.b)) {
                bundle.putString("accountId", params.b)
            }
            if (!TextUtils.isEmpty(params.c)) {
                bundle.putString("obfuscatedProfileId", params.c)
            }
            if (params.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            // Branches testing isEmpty(null) never run, because null counts as empty.
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList(
                    "skusToReplace", ArrayList<String?>(
                        Arrays.asList<String?>(null)
                    )
                )
            }
            if (!TextUtils.isEmpty(params.d.a)) {
                bundle.putString("oldSkuPurchaseToken", params.d.a)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("originalExternalTransactionId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (k && p1) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (q) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }

            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens: ArrayList<String> = ArrayList<String>()

                // Any SkuDetails entry aborts here, so skuDetailsTokens below always stays empty
                // on this path.
                for (skuu: SkuDetails in skuDetailsList) {
                    // SkuDetails entries are not supported
                    throw NullPointerException()
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkusList: ArrayList<String> =
                        ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkusTypeList: ArrayList<String> =
                        ArrayList<String>(skuDetailsList.size - 1)
                    val i: Int = 1
                    val i2: Int = skuDetailsList.size
                    if (i < i2) {
                        skuDetailsList.get(i)
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkusList)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkusTypeList)
                }
            } else {
                // For n product entries the first is the main item and the other n-1 go to
                // additionalSkus. Example: 3 entries give 3 offer tokens and 2 additional SKUs.
                val additionalSkusList: ArrayList<String> =
                    ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkusTypeList: ArrayList<String> =
                    ArrayList<String>(productDetailsParamsList.size - 1)
                val listOfSkuOfferIdToken: ArrayList<String> = ArrayList<String>()
                val playBillingLibraryVersion: ArrayList<String> = ArrayList<String>()
                val listOfSerializedDocId: ArrayList<String> = ArrayList<String>()
                // Offer tokens are added for every entry, so the token list always has one item
                // per entry.
                var i: Int = 0
                while (i < productDetailsParamsList.size) {
                    val paramsFromList: e_2.b_2 = productDetailsParamsList.get(i)
                    val details = paramsFromList.a
                    val a3: String = details.f
                    if (!a3.isEmpty()) {
                        playBillingLibraryVersion.add(a3)
                    }
                    listOfSkuOfferIdToken.add(paramsFromList.b)
                    val serializedDocId = details.g
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        listOfSerializedDocId.add(serializedDocId)
                    }
                    if (i > 0) {
                        val skuDetails = productDetailsParamsList.get(i)

                        additionalSkusList.add(skuDetails.a.c)
                        val skuDetails2 = productDetailsParamsList.get(i)

                        additionalSkusTypeList.add(skuDetails2.a.d)
                    }
                    i += 1
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", listOfSkuOfferIdToken)
                if (!playBillingLibraryVersion.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", playBillingLibraryVersion)
                }
                if (!listOfSerializedDocId.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", listOfSerializedDocId)
                }
                if (!additionalSkusList.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkusList)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkusTypeList)
                }
            }
            // The offer token list is always set on the product details path, so clients without
            // support for it fail here.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                billingClient.d(q_2.n)
                return
            }
            val p9: Boolean
            if (extraSkuDetailList != null) {
                throw NullPointerException()
            } else {
                val details = extraParams!!.a
                // A packageName in the product JSON makes p9 true, which permits request version
                // 15 below.
                if (!TextUtils.isEmpty(details.b.optString("packageName"))) {
                    bundle.putString("skuPackageName", details.b.optString("packageName"))
                    p9 = true
                } else {
                    p9 = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                val intent = activity.intent
                if (intent == null) {
                    h_2.f("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackageName = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackageName)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            billingClient.e.packageManager.getPackageInfo(proxyPackageName!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The request version is picked from the highest supported feature: 17 for product
                // details, 15 for a package name, 9 with the k flag, else 6.
                val i2: Int = if (billingClient.o && !productDetailsParamsList.isEmpty()) 17 else if (billingClient.m && p9) 15 else if (billingClient.k) 9 else 6

                val sku = details.c
                val skuType = details.d

                // The request task is scheduled with a 5000 ms limit on the client's handler.
                future = billingClient.g(
                    m_2(
                        billingClient, i2, sku, skuType, params, bundle
                    ), 5000L, null, c3
                )
            }
        } else {
            future = billingClient.g(j3.h_2(1, billingClient, productDetails, productType
            ), 5000L, null, c3)
        }

        try {
            // The same 5000 ms bound is applied while waiting for the result; a timeout or
            // cancellation is reported as q_2.k.
            val buyIntentBundle: Bundle = future.get(
                5000L,
                TimeUnit.MILLISECONDS
            ) as Bundle
            val responseCode: Int = h_2.a(
                "BillingClient", buyIntentBundle
            )
            val debugMessage: String = h_2.d(
                "BillingClient",
                buyIntentBundle
            )
            // A non-zero response code is sent to the update listener together with the bundle's
            // debug message, and no activity is started.
            if (responseCode != 0) {
                h_2.f(
                    "BillingClient",
                    "Unable to buy item, Error response code: $responseCode"
                )
                billingClient.d(
                    f_2.a()
                        .apply {
                            a = responseCode
                            b = debugMessage
                        }
                        .a()
                )
                return
            }
            // The PendingIntent from the bundle is handed to ProxyBillingActivity, which starts
            // the purchase screen.
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT", buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
            return
        } catch (e: TimeoutException) {
            h_2.g(
                "BillingClient",
                "Time out while launching billing flow. Try to reconnect",
                e
            )
            billingClient.d(q_2.k)
            return
        } catch (e: CancellationException) {
            h_2.g(
                "BillingClient",
                "Time out while launching billing flow. Try to reconnect",
                e
            )
            billingClient.d(q_2.k)
            return
        } catch (e: Exception) {
            h_2.g(
                "BillingClient",
                "Exception while launching billing flow. Try to reconnect",
                e
            )
            billingClient.d(q_2.j)
            return
        }
    }

    /**
     * Whether the result is present and carries response code 0 (OK)
     */
    fun isOk(result: f_2?): Boolean {
        return result != null && result.a == 0
    }
}
