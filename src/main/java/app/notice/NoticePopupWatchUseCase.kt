/*
 * Decides whether the notice popup should show by asking NoticeSyncRepository first and querying
 * billing only when that check says a popup is needed.
 */
package app.notice

import com.evritro.totsuura.model.ext.hasFreeTrial
import com.evritro.totsuura.model.fortune.ProductIds
import app.repository.NoticeSyncRepository
import repository.ProductBillingClient
import notice.NoticePopupWatchApi

/**
 * ポップアップ表示判定ユースケースの実装。NoticeSyncRepository の判定と、サブスク商品の無料トライアル有無を組み合わせて判定する。
 */
class NoticePopupWatchUseCase(
    private val store: NoticeSyncRepository,
    private val billing: ProductBillingClient,
) : NoticePopupWatchApi {

    override suspend fun shouldShow(): Boolean {
        return if (store.isPopupNeeded()) {
            hasFreeTrail()
        } else {
            false
        }
    }

    suspend fun hasFreeTrail(): Boolean {
        // Any exception from the billing query yields false, so a failed query hides the popup
        // instead of propagating.
        return runCatching {
            val details = billing.querySubsProducts(
                ProductIds.subsProductIds,
            )
            // An empty product list gives false.
            details.any { it.hasFreeTrial }
        }.getOrDefault(false)
    }
}
