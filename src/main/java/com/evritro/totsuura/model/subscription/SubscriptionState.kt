package com.evritro.totsuura.model.subscription

/**
 * サブスクリプションの状態を表現します
 * @property[NONE] 未購読
 * @property[LUCKY_SUBSCRIBED] ラッキー購読済み
 * @property[AFFINITY_SUBSCRIBED] 相性コース購読済み
 */
enum class SubscriptionState {
    /**
     * Every entry needs a code in CounsellorSubscriptionDetail.toType, whose when has no else.
     */
    NONE,
    LUCKY_SUBSCRIBED,
    AFFINITY_SUBSCRIBED;

    /** 相性コース購読済みの場合は True */
    val isAffinitySubscribed
        get() = this == AFFINITY_SUBSCRIBED

}
