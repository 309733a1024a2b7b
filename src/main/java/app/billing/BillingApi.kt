/*
 * Declares the billing operations the app uses. Purchase updates come through a shared flow, and
 * the purchase flow is launched from an Activity. The suspending product query, acknowledgement
 * and purchase query can throw BillingClientException.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.evritro.totsuura.core.billing.BillingClientException

interface BillingApi {

    /** 購入情報 */
    val purchaseUpdates: MutableSharedFlow<List<Purchase>>

    /** 購入フローを開始 */
    fun launchPurchaseFlow(activity: Activity, params: BillingFlowParams)

    /** 商品情報を取得 */
    @Throws(BillingClientException::class)
    suspend fun queryProductDetails(params: QueryProductDetailsParams): List<ProductDetails>

    /** 購入確認（Acknowledge） */
    @Throws(BillingClientException::class)
    suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams)

    /** 購入情報を取得 */
    @Throws(BillingClientException::class)
    suspend fun queryPurchases(productType: String): List<Purchase>
}
