/*
 * Determines which subscription each of five counsellors has from the billing client's
 * subscription purchases, then publishes the combined result. refreshSubscriptionDetail queries
 * SUBS purchases once, resolves every counsellor against that one list through
 * resolveSubscription, and stores the result in a StateFlow that starts as
 * CounsellorSubscriptionDetail.empty. resolveSubscription checks the affinity product before the
 * lucky product and verifies the matched purchase through verifyReceiptSubsIfNeed. That method
 * skips purchases whose token the repository already stores and turns any verification failure
 * into PurchaseVerifyException.
 */
package app.subscription2

import app.common.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.core.billing.BillingClientException
import com.evritro.totsuura.model.exception.PurchaseVerifyException
import com.evritro.totsuura.model.ext.productId
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.ProductIds
import com.evritro.totsuura.model.subscription.CounsellorSubscription
import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail
import com.evritro.totsuura.model.subscription.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Subscription（定期購読）に関するヘルパークラス
 */
internal class SubscriptionHelper(
    private val repository: PurchaseHelper
) {
    /**
     * This holds the empty detail until a refresh completes, and a refresh that throws leaves the
     * previous value in place.
     */
    private val mutableSubscriptionDetail = MutableStateFlow(CounsellorSubscriptionDetail.empty)
    val subscriptionDetail: StateFlow<CounsellorSubscriptionDetail> = mutableSubscriptionDetail

    /**
     * 占い師のsubscription情報を取得します
     */
    @Throws(PurchaseVerifyException::class)
    suspend fun resolveSubscription(
        counsellor: Counsellor,
        purchases: List<Purchase>
    ): CounsellorSubscription {
        // 先に相性占いで絞り込む
        val affinity = purchases.firstOrNull {
            // Only the first purchase with the counsellor's affinity product id counts. Affinity
            // wins, so a user holding both affinity and lucky purchases for LEON gets
            // AFFINITY_SUBSCRIBED, and only the affinity purchase is verified.
            it.productId == ProductIds.getSubsAffinityProductId(counsellor)
        }
        if (affinity != null) {
            // 必要に応じてレシート検証を行う
            verifyReceiptSubsIfNeed(affinity)
            return CounsellorSubscription(
                counsellor = counsellor,
                state = SubscriptionState.AFFINITY_SUBSCRIBED
            )
        }
        val lucky = purchases.firstOrNull {
            it.productId == ProductIds.getSubsLuckyProductId(counsellor)
        }
        if (lucky != null) {
            // 必要に応じてレシート検証を行う
            verifyReceiptSubsIfNeed(lucky)
            return CounsellorSubscription(
                counsellor = counsellor,
                state = SubscriptionState.LUCKY_SUBSCRIBED
            )
        }
        // When neither product id matches, NONE is returned without any verification.
        return CounsellorSubscription(
            counsellor = counsellor,
            state = SubscriptionState.NONE
        )
    }

    /**
     * 占い師のSubscription情報を更新します。
     */
    @Throws(BillingClientException::class, PurchaseVerifyException::class)
    suspend fun refreshSubscriptionDetail() : CounsellorSubscriptionDetail {
        // A single query is shared by all five counsellors, so each resolveSubscription call only
        // filters this list.
        val purchases = repository.billingClient.queryPurchases(BillingClient.ProductType.SUBS)

        // Counsellors are resolved in order, so the first PurchaseVerifyException stops the rest
        // and the StateFlow is not updated.
        val hoshi = resolveSubscription(
            counsellor = Counsellor.HOSHI,
            purchases = purchases
        )
        val leon = resolveSubscription(
            counsellor = Counsellor.LEON,
            purchases = purchases
        )
        val shiuma = resolveSubscription(
            counsellor = Counsellor.SHIUMA,
            purchases = purchases
        )
        val reina = resolveSubscription(
            counsellor = Counsellor.REINA,
            purchases = purchases
        )
        val noriko = resolveSubscription(
            counsellor = Counsellor.NORIKO,
            purchases = purchases
        )
        val result = CounsellorSubscriptionDetail(
            hoshi = hoshi,
            leon = leon,
            shiuma = shiuma,
            reina = reina,
            noriko = noriko
        )
        mutableSubscriptionDetail.value = result
        return result
    }

    /**
     * storeに保存済みか否かに応じてレシート検証を実行します。
     *
     * - storeへの保存済みのとき
     *   - 検証済みである想定のため省略します
     * - store未保存のとき:
     *   - レシート検証します
     *   - 検証に失敗した場合は[PurchaseVerifyException]を投げます
     */
    @Throws(PurchaseVerifyException::class)
    suspend fun verifyReceiptSubsIfNeed(purchase: Purchase) {
        // A purchase whose token matches the stored one is treated as already verified, and no
        // verification request is made.
        if (repository.matchesStoredToken(purchase)) {
            // 保存済 = 検証済であるため省略
            return
        }
        try {
            Logger.i("verifyReceiptSubsIfNeed productId=${purchase.productId}")
            repository.verifyReceiptSubs(purchase = purchase)
            Logger.i("verifyReceiptSubsIfNeed done. productId=${purchase.productId}")
        } catch (e: Throwable) {
            // Whatever verifyReceiptSubs throws is only logged here; callers receive a new
            // PurchaseVerifyException in its place.
            Logger.i("verifyReceiptSubsIfNeed PurchaseVerifyException=${e.toString()}")
            // 検証に失敗した場合は例外投げる
            val ex = PurchaseVerifyException()
            throw ex
        }
    }
}
