/*
 * Holds the subscription state of five fixed counsellors, one field each, and derives two
 * summaries from them. One tells whether any counsellor has the affinity course, and the other is
 * a comma-separated string of state codes. The companion's empty value starts every counsellor at
 * NONE.
 */
package com.evritro.totsuura.model.subscription

import com.evritro.totsuura.model.fortune.Counsellor
import java.io.Serializable

/**
 * カウンセラーごとのサブスクリプションの購読状態
 * @property[hoshi] 対応するカウンセラーのサブスクステータス
 * @property[leon] 対応するカウンセラーのサブスクステータス
 * @property[shiuma] 対応するカウンセラーのサブスクステータス
 * @property[reina] 対応するカウンセラーのサブスクステータス
 * @property[noriko] 対応するカウンセラーのサブスクステータス
 */
data class CounsellorSubscriptionDetail(
    val hoshi : CounsellorSubscription,
    val leon : CounsellorSubscription,
    val shiuma : CounsellorSubscription,
    val reina : CounsellorSubscription,
    val noriko : CounsellorSubscription
): Serializable {

    /** 相性占いいずれかのカウンセラーをサブスクリプション済みの場合はtrue */
    val anyAffinitySubscribed : Boolean
        get() {
            // True as soon as one state is AFFINITY_SUBSCRIBED; LUCKY_SUBSCRIBED alone never makes
            // this true.
            return hoshi.state.isAffinitySubscribed
                    || leon.state.isAffinitySubscribed
                    || shiuma.state.isAffinitySubscribed
                    || reina.state.isAffinitySubscribed
                    || noriko.state.isAffinitySubscribed
        }


    /**
     * empty is built once and shared, and each field is paired with its matching Counsellor
     * constant.
     */
    companion object {
        /** 空のインスタンスを返す */
        val empty = SubscriptionState.NONE.let { none ->
            CounsellorSubscriptionDetail(
                hoshi = CounsellorSubscription(
                    counsellor = Counsellor.HOSHI,
                    state = none
                ),
                leon = CounsellorSubscription(
                    counsellor = Counsellor.LEON,
                    state = none
                ),
                shiuma = CounsellorSubscription(
                    counsellor = Counsellor.SHIUMA,
                    state = none
                ),
                reina = CounsellorSubscription(
                    counsellor = Counsellor.REINA,
                    state = none
                ),
                noriko = CounsellorSubscription(
                    counsellor = Counsellor.NORIKO,
                    state = none
                )
            )
        }
    }

    /**　カウンセラーごとのサブスクリプションステータスをカンマ区切りの文字列に変換 */
    val type : String
        get() =
        "${hoshi.state.toType()},${leon.state.toType()},${shiuma.state.toType()},${reina.state.toType()},${noriko.state.toType()}"

    /** サブスクリプションステータスを文字列に変換 */
    private fun SubscriptionState.toType() =
        when(this) {
            // Codes appear in the order hoshi, leon, shiuma, reina, noriko; for example, hoshi
            // lucky, reina affinity and the rest none give "1,0,0,2,0".
            SubscriptionState.NONE -> "0"
            SubscriptionState.LUCKY_SUBSCRIBED -> "1"
            // The when is exhaustive over the enum, so adding a state fails to compile until it
            // gets a code.
            SubscriptionState.AFFINITY_SUBSCRIBED -> "2"
        }

}
