package app.billing

import y3.f_2

// 接続結果を必要としない場合に渡すコールバック
internal val BillingResultIgnorer: (f_2) -> Unit = { }
