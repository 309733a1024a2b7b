/*
 * Holds on/off switches for the four local calendar event kinds. LocalEventsDetail reads these
 * switches to hide the kinds that are disabled.
 */
package com.evritro.totsuura.model.calendar

import java.io.Serializable

/**
 * ローカルイベント設定
 */
data class LocalEventSetting(
    /** ラッキーイベント */
    val isEnabledLuck: Boolean,

    /** 六曜イベント */
    val isEnabledSixLabel: Boolean,

    /** 月イベント */
    val isEnabledMoon: Boolean,

    /** 季節イベント */
    val isEnabledSeason: Boolean,
) : Serializable {
    companion object {
        /**
         * Every event kind is enabled here, and LocalEventsDetail.EMPTY is built with this value.
         */
        val DEFAULT = LocalEventSetting(
            isEnabledLuck = true,
            isEnabledSixLabel = true,
            isEnabledMoon = true,
            isEnabledSeason = true,
        )
    }
}
