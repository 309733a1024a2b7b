/*
 * Carries the raw local calendar events before any setting is applied. There is at most one moon,
 * season and six-label event, each null when absent, and any number of lucky events, which are
 * empty rather than null when there are none.
 */
package com.evritro.totsuura.model.calendar

import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SeasonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import java.io.Serializable

data class LocalEvents(
    /** 月イベント */
    val moonEvent: MoonEvent?,

    /** ラッキーイベントリスト */
    val luckyEvents: List<LuckyEvent>,

    /** 季節イベント */
    val seasonEvent: SeasonEvent?,

    /** 六曜イベント */
    val sixLabelEvent: SixLabelEvent?
) : Serializable
