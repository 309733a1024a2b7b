/*
 * Combines raw local events with the event setting and exposes only the kinds that the setting
 * enables. hasEvent tells whether anything is left to show after that filtering. The companion's
 * of wraps the individual events in a LocalEvents, and EMPTY is an instance with no events and the
 * default setting.
 */
package com.evritro.totsuura.model.calendar

import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SeasonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import java.io.Serializable

/**
 * moonEvent is recomputed on every access, while the other three filtered values and hasEvent are
 * computed once at construction. hasEvent works only because it is declared after them, since
 * Kotlin initializes properties in declaration order. Example: if isEnabledLuck is false and only
 * lucky events exist, luckyEvents is empty and hasEvent is false.
 */
data class LocalEventsDetail(
    /** イベント情報 */
    val events: LocalEvents,
    /** ローカルイベント設定 */
    val setting: LocalEventSetting,
) : Serializable {

    /** 月イベント */
    val moonEvent: MoonEvent?
        get() = if (setting.isEnabledMoon) events.moonEvent else null

    /** ラッキーイベントリスト */
    val luckyEvents: List<LuckyEvent> =
        (if (setting.isEnabledLuck) events.luckyEvents else emptyList())

    /** 季節イベント */
    val seasonEvent: SeasonEvent? = if (setting.isEnabledSeason) events.seasonEvent else null

    /** 六曜イベント */
    val sixLabelEvent: SixLabelEvent? =
        if (setting.isEnabledSixLabel) events.sixLabelEvent else null

    /** イベント情報を持っているかどうか */
    val hasEvent: Boolean =
        moonEvent != null || luckyEvents.isNotEmpty() || seasonEvent != null || sixLabelEvent != null

    companion object {
        /** 初期データ */
        val EMPTY =
            of(
                null, emptyList(), null, null,
                LocalEventSetting.DEFAULT
            )

        /**
         * luckyEvents and setting have no default, so callers must always pass both, while the
         * other events default to null. EMPTY passes its arguments by position, so the parameter
         * order moon, lucky, season, six-label must be kept.
         */
        fun of(
            moonEvent: MoonEvent? = null,
            luckyEvents: List<LuckyEvent>,
            seasonEvent: SeasonEvent? = null,
            sixLabelEvent: SixLabelEvent? = null,
            setting: LocalEventSetting
        ): LocalEventsDetail {
            return LocalEventsDetail(
                events = LocalEvents(
                    moonEvent = moonEvent,
                    luckyEvents = luckyEvents,
                    seasonEvent = seasonEvent,
                    sixLabelEvent = sixLabelEvent,
                ),
                setting = setting,
            )
        }
    }
}
