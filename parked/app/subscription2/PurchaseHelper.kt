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

import app.common.DummyLogger

import app.measurement.bodyOrThrow

import kotlinx.coroutines.flow.Flow

import d5.BooleanConverters

/**
 * Receipts are verified on the server, and only products the server confirms are recorded locally
 * in preferences.
 */
class PurchaseHelper(
    private val preferences: AppPrefs,
    private val api: ContactsApi,
    private val billingClient: BillingApi
) {

    /**
     * 購入フロー
     */
    val purchaseFlow: Flow<Purchase> = billingClient.purchaseUpdates

    /**
     * サブスクリプション レシート検証
     */
    @Throws(ApiException::class)
    suspend fun verifyReceiptSubs(purchase: Purchase) {
        val sku = purchase.productId
        // A copy is taken so the whole map is written back in one assignment after the check
        // passes, leaving preferences untouched on failure.
        val purchaseTokenMap = preferences.stringSettings.toMutableMap()
        DummyLogger.instance.d("deviceToken:${preferences.deviceToken} receipt:${purchase.originalJson}")
        val paramReceipts = VerifyReceiptRequest(
            preferences.deviceToken,
            VerifyReceiptRequest.TYPE_SUBS,
            listOf(Base64.encodeToString(purchase.originalJson.toByteArray(), Base64.NO_WRAP))
        )
        val data: VerifyReceiptResponse = api.verifyReceipt(paramReceipts).bodyOrThrow()
        DummyLogger.instance.d("id:sumple result:${data}")
        // A null product list counts as not verified, as does a list lacking this product id.
        if (!BooleanConverters.isTrue(data.product_ids?.contains(sku))) {
            throw Throwable("検証エラー")
        }
        // The token is stored per product id; matchesStoredToken later compares against it.
        purchaseTokenMap[sku] = purchase.purchaseToken
        preferences.stringSettings = purchaseTokenMap
        DummyLogger.instance.d("stringSettings:${preferences.stringSettings}")
    }

    /**
     * アプリ内課金 レシート検証
     */
    @Throws(ApiException::class)
    suspend fun verifyReceiptInApp(purchase: Purchase) {
        val sku = purchase.productId
        val booleanMap = preferences.booleanFlags.toMutableMap()
        DummyLogger.instance.d("deviceToken:${preferences.deviceToken} receipt:${purchase.originalJson}")
        val paramReceipts = VerifyReceiptRequest(
            preferences.deviceToken,
            VerifyReceiptRequest.TYPE_INAPP,
            listOf(Base64.encodeToString(purchase.originalJson.toByteArray(), Base64.NO_WRAP))
        )
        val data: VerifyReceiptResponse = api.verifyReceipt(paramReceipts).bodyOrThrow()
        DummyLogger.instance.d("id:sumple 結果:${data}")
        if (!BooleanConverters.isTrue(data.product_ids?.contains(sku))) {
            throw Throwable("検証エラー")
        }
        // In-app purchases store only a true flag per product id, not the purchase token.
        booleanMap[sku] = true
        preferences.booleanFlags = booleanMap
        DummyLogger.instance.d("booleanFlags:${preferences.booleanFlags}")
    }

    /**
     * この購入が現在保存されているトークンと一致するか判定
     */
    fun matchesStoredToken(purchase: Purchase): Boolean {
        val sku = purchase.productId
        // A product with no stored token compares null against the purchase token, so it never
        // matches.
        val isMatch = preferences.stringSettings[sku] == purchase.purchaseToken
        DummyLogger.instance.d("id:${sku} deviceToken:${preferences.deviceToken}")
        DummyLogger.instance.d("isMatch:${isMatch}")
        DummyLogger.instance.d("検証トークン:${purchase.purchaseToken}")
        return isMatch
    }
}
