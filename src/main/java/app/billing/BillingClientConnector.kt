/*
 * Lets only one caller at a time connect to the billing service, using a mutex. The caller is
 * suspended until the setup callback reports a result, and BillingClientException is thrown when
 * that result is not OK. Each listener forwards only its first setup result. After a disconnect
 * the listener reconnects with a callback that ignores the result, at most three times after each
 * startConnectionIfNeeded call resets the counter.
 */
package app.billing

import app.common.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.evritro.totsuura.core.billing.BillingClientException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BillingClientConnector constructor(private val billingClient: BillingClient) {
    /**
     * Counts reconnects triggered by disconnects; shared by every listener and reset only in
     * startConnectionIfNeeded.
     */
    private var retryCount = 0
    private val mutex = Mutex()

    // 課金サービスへの接続を開始し、結果を onResult に通知する
    private fun startConnection(onResult: (BillingResult) -> Unit) {
        Logger.d("start billingSetupCallback")
        // セットアップ完了通知の呼び出し回数を1回に制限したいので、一度でもonResultを呼んだかフラグ管理する
        val billingSetupCallback = object : BillingClientStateListener {
            var responded = false
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.d("onSetupFinished=${billingResult.responseCode},${billingResult.debugMessage}")
                // Guards the continuation's resume, which must not be called twice for one
                // continuation.
                if (!responded) {
                    responded = true
                    onResult(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.d("onDisconnected called, retryCount=$retryCount")
                // Counts 0, 1 and 2 pass, so a fourth disconnect after a reset gets no reconnect.
                if (retryCount < 3) {
                    runCatching { startConnection(BillingResultIgnorer) }
                        .onFailure {
                            Logger.e(it.toString())
                        }
                    retryCount++
                }
            }
        }

        // The library binds to the Play Store service and reports through the callback.
        billingClient.startConnection(billingSetupCallback)
    }

    /**
     * Billing クライアントに接続されていない場合は接続する
     * @exception BillingClientException 接続に失敗した場合
     */
    @Throws(BillingClientException::class)
    suspend fun startConnectionIfNeeded() = mutex.withLock<Unit> {
        // Reset before the readiness check, so each call gives the disconnect listener three fresh
        // reconnects.
        retryCount = 0
        // すでに接続済みの場合は何もしない
        if (billingClient.isReady()) return@withLock
        // 接続及びコールバックまで待機
        val result = suspendCoroutine<BillingResult> { co ->
            runCatching { startConnection { result -> co.resume(result) } }
                .onFailure {
                    Logger.e(it.toString())
                    // Resumes the waiting caller with the failure, so it does not stay suspended
                    // when startConnection throws synchronously.
                    co.resumeWithException(it)
                }
        }
        // 接続に失敗した場合は例外スロー
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingClientException(
                "billing setup failed. responseCode = ${result.responseCode}"
            )
        }
    }
}
