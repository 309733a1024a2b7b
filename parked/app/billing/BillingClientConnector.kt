package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import app.common.Logger
import com.evritro.totsuura.core.billing.BillingClientException
import k5.h_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import y3.b_2
import y3.c_2
import y3.d_2
import y3.f_2
import y3.p_2
import y3.q_2
import y3.r_2

/**
 * A mutex serializes connection requests; retryCount is shared by the request and the disconnect
 * callback, so it is reset per request.
 */
internal class BillingClientConnector constructor(billingClient: c_2) {
    private val billingClient: b_2 = billingClient
    private var retryCount = 0
    private val mutex = Mutex()

    // 課金サービスへの接続を開始し、結果を onResult に通知する
    private fun startConnection(onResult: (f_2) -> Unit) {
        Logger.d { "start billingSetupCallback" }
        // セットアップ完了通知の呼び出し回数を1回に制限したいので、一度でもonResultを呼んだかフラグ管理する
        val billingSetupCallback = object : d_2 {
            // Guards onResult so the caller's continuation is resumed at most once, because
            // resuming it a second time would throw.
            var responded = false
            override fun a(billingResult: f_2) {
                Logger.d { "onSetupFinished=${billingResult.a},${billingResult.b}" }
                if (!responded) {
                    responded = true
                    onResult(billingResult)
                }
            }

            override fun b() {
                Logger.d { "onDisconnected called, retryCount=$retryCount" }
                // After a disconnect, reconnects at most three times per startConnectionIfNeeded
                // call, and the results of these retries are discarded.
                if (retryCount < 3) {
                    runCatching { startConnection(BillingResultIgnorer) }
                        .onFailure {
                            Logger.e { it.toString() }
                        }
                    // Incremented even when the retry throws, so failures still count toward the
                    // limit.
                    retryCount++
                }
            }
        }

        if (this.billingClient.a()) {
            h_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingSetupCallback.a(q_2.i)
            return
        }

        val billingClient: c_2 = this.billingClient as c_2
        val responseCode: Int = billingClient.a
        val billingResult: f_2
        // State 1 means a connection is already in progress, so a result is reported right away
        // instead of binding again.
        if (responseCode == 1) {
            h_2.f(
                "BillingClient",
                "Client is already in the process of connecting to billing service."
            )
            billingResult = q_2.d
            billingSetupCallback.a(billingResult)
            return
        }
        // State 3 is a closed client, which this path never reconnects.
        if (responseCode == 3) {
            h_2.f(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            billingResult = q_2.j
            billingSetupCallback.a(billingResult)
            return
        }

        // Set before binding so a concurrent attempt takes the state 1 branch; every failure path
        // below resets it to 0.
        billingClient.a = 1
        val broadcastManager = billingClient.d
        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        val receiver = broadcastManager.b as r_2
        // The flag keeps the purchase receiver from being registered twice.
        if (!receiver.b) {
            (broadcastManager.a as Context).registerReceiver(receiver.c.b as r_2, filter)
            receiver.b = true
        }
        h_2.e("BillingClient", "Starting in-app billing setup.")
        billingClient.g = p_2(billingClient, billingSetupCallback)
        val intent: Intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        val packageManager: PackageManager = billingClient.e.getPackageManager()
        val entries: List<ResolveInfo>? =
            packageManager.queryIntentServices(intent, 0)
        if (entries != null && !entries.isEmpty()) {
            val serviceInfo: ServiceInfo? = entries.get(0).serviceInfo
            if (serviceInfo != null) {
                val packageName: String? = serviceInfo.packageName
                val className: String? = serviceInfo.name
                // Binds only when the first resolved service belongs to the Play Store package.
                if ("com.android.vending" == packageName && className != null) {
                    val componentName: ComponentName =
                        ComponentName(packageName, className)
                    val intentComponentName: Intent =
                        Intent(intent)
                    intentComponentName.setComponent(componentName)
                    intentComponentName.putExtra(
                        "playBillingLibraryVersion",
                        billingClient.b
                    )
                    if (billingClient.e.bindService(
                            intentComponentName, billingClient.g, Context.BIND_AUTO_CREATE
                        )
                    ) {
                        h_2.e("BillingClient", "Service was bonded successfully.")
                        // Returns with no result yet; the setup callback passed through p_2
                        // delivers it later.
                        return
                    }
                    h_2.f("BillingClient", "Connection to Billing service is blocked.")
                } else {
                    h_2.f("BillingClient", "The device doesn't have valid Play Store.")
                }
            }
        }
        billingClient.a = 0
        h_2.e("BillingClient", "Billing service unavailable on device.")
        billingResult = q_2.c
        billingSetupCallback.a(billingResult)
    }

    /**
     * Billing クライアントに接続されていない場合は接続する
     * @exception BillingClientException 接続に失敗した場合
     */
    @Throws(BillingClientException::class)
    suspend fun startConnectionIfNeeded() = mutex.withLock<Unit> {
        // Each explicit connection request starts with a fresh retry budget.
        retryCount = 0
        // すでに接続済みの場合は何もしない
        if (billingClient.a()) return@withLock
        // 接続及びコールバックまで待機
        val result = suspendCoroutine<f_2> { co ->
            runCatching { startConnection { result -> co.resume(result) } }
                .onFailure {
                    Logger.e { it.toString() }
                    co.resumeWithException(it)
                }
        }
        // 接続に失敗した場合は例外スロー
        if (result.a != 0) {
            throw BillingClientException(
                "billing setup failed. responseCode = ${result.a}"
            )
        }
    }
}
