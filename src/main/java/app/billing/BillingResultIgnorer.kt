package app.billing

import com.android.billingclient.api.BillingResult

// 接続結果を必要としない場合に渡すコールバック
internal val BillingResultIgnorer: (BillingResult) -> Unit = { }
