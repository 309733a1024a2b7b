/*
 * Verifies Play Billing purchases with the server's receipt endpoint and records accepted ones in
 * AppPrefs: subscriptions store their purchase token under the product id, and one-time products
 * store true. isPurchased and matchesStoredToken only read those maps, so they return true only
 * after the matching verify call has succeeded. purchaseFlow flattens each batch from
 * purchaseUpdates into single purchases.
 */
package app.subscription2

import android.util.Base64

import com.android.billingclient.api.Purchase
import com.evritro.totsuura.data.source.api.model.VerifyReceiptRequest
import com.evritro.totsuura.data.source.api.model.VerifyReceiptResponse
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.ext.productId

import app.calendar.data.AppPrefs

import app.billing.BillingApi

import pa.ContactsApi

import app.common.Logger

import app.measurement.bodyOrThrow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class PurchaseHelper(
    private val preferences: AppPrefs,
    private val api: ContactsApi,
    val billingClient: BillingApi
) {

    /**
     * 購入フロー
     */
    val purchaseFlow: Flow<Purchase> = billingClient.purchaseUpdates.transform { it.forEach { purchase -> emit(purchase) } }

    /**
     * サブスクリプション レシート検証
     */
    @Throws(ApiException::class)
    suspend fun verifyReceiptSubs(purchase: Purchase) {
        val sku = purchase.productId
        // The map is copied and written back whole after the check, so the stored map is replaced
        // only when verification passes.
        val purchaseTokenMap = preferences.subsPurchaseHistory.toMutableMap()
        Logger.d("deviceToken:${preferences.userId} receipt:${purchase.originalJson}")
        val paramReceipts = VerifyReceiptRequest(
            preferences.userId,
            VerifyReceiptRequest.TYPE_SUBS,
            listOf(Base64.encodeToString(purchase.originalJson.toByteArray(), Base64.NO_WRAP))
        )
        val data: VerifyReceiptResponse = api.verifyReceipt(paramReceipts).bodyOrThrow()
        Logger.d("id:sumple result:${data}")
        // A null product_ids list and a list without this product both fail, so the throw leaves
        // preferences untouched.
        if (data.product_ids?.contains(sku) != true) {
            throw Throwable("検証エラー")
        }
        // Any earlier token for the same product is overwritten, so only the latest verified token
        // is kept.
        purchaseTokenMap[sku] = purchase.purchaseToken
        preferences.subsPurchaseHistory = purchaseTokenMap
        Logger.d("stringSettings:${preferences.subsPurchaseHistory}")
    }

    /**
     * アプリ内課金 レシート検証
     */
    @Throws(ApiException::class)
    suspend fun verifyReceiptInApp(purchase: Purchase) {
        val sku = purchase.productId
        val booleanMap = preferences.purchaseHistory.toMutableMap()
        Logger.d("deviceToken:${preferences.userId} receipt:${purchase.originalJson}")
        val paramReceipts = VerifyReceiptRequest(
            preferences.userId,
            VerifyReceiptRequest.TYPE_INAPP,
            listOf(Base64.encodeToString(purchase.originalJson.toByteArray(), Base64.NO_WRAP))
        )
        val data: VerifyReceiptResponse = api.verifyReceipt(paramReceipts).bodyOrThrow()
        Logger.d("id:sumple 結果:${data}")
        if (data.product_ids?.contains(sku) != true) {
            throw Throwable("検証エラー")
        }
        // The flag is set on the copy, and the assignment back on the next line is what stores it.
        booleanMap[sku] = true
        preferences.purchaseHistory = booleanMap
        Logger.d("booleanFlags:${preferences.purchaseHistory}")
    }

    /**
     * アプリ内課金の購入が検証済みとして保存されているか判定
     */
    fun isPurchased(purchase: Purchase): Boolean = preferences.purchaseHistory[purchase.productId] == true

    /**
     * この購入が現在保存されているトークンと一致するか判定
     */
    fun matchesStoredToken(purchase: Purchase): Boolean {
        val sku = purchase.productId
        // A product that was never verified has no entry, so null is compared with the token and
        // the result is false.
        val isMatch = preferences.subsPurchaseHistory[sku] == purchase.purchaseToken
        Logger.d("id:${sku} deviceToken:${preferences.userId}")
        Logger.d("isMatch:${isMatch}")
        Logger.d("検証トークン:${purchase.purchaseToken}")
        return isMatch
    }
}
