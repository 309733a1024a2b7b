package app.billing

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow
import bi.b_2
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.core.billing.BillingClientException
import y3.e_2
import y3.g_2
import y3.j_2

/**
 * The suspending query and acknowledge calls throw BillingClientException on failure;
 * launchPurchaseFlow declares no such exception, and purchaseUpdates streams results.
 */
interface BillingApi {

    /** 購入情報 */
    val purchaseUpdates: MutableSharedFlow<List<Purchase>>

    /** 購入フローを開始 */
    fun launchPurchaseFlow(activity: Activity, params: e_2)

    /** 商品情報を取得 */
    @Throws(BillingClientException::class)
    suspend fun queryProductDetails(params: j_2): List<g_2>

    /** 購入確認（Acknowledge） */
    @Throws(BillingClientException::class)
    suspend fun acknowledgePurchase(params: b_2)

    /** 購入情報を取得 */
    @Throws(BillingClientException::class)
    suspend fun queryPurchases(productType: String): List<Purchase>
}
