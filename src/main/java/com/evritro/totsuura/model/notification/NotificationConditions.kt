/*
 * Decides whether one day's LocalEvents should trigger a notification. The object is immutable, so
 * add and remove return copies. isMatch(LocalEvents) first rejects a day that has any excluded
 * lucky or six-label event. It then applies the minimum lucky-event count, and finally requires
 * the lucky, six-label and moon criteria to all pass. An empty or null criterion passes any day.
 */
package com.evritro.totsuura.model.notification

import com.evritro.totsuura.model.calendar.LocalEvents
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import java.io.Serializable

data class NotificationConditions(
    val luckyEvents: List<LuckyEvent>,
    val minLuckEventsCount: Int,
    /**
     * どちらか一つに一致した場合の判定
     */
    val isLuckEventOrOperation: Boolean,
    val excludeLuckyEvents: List<LuckyEvent>,
    val moonEvents: MoonEvent?,
    val sixLabelEvents: SixLabelEvent?,
    val excludeSixLabelEvents: List<SixLabelEvent>,
) : Serializable {

    /**
     * Ignores the exclude lists and minLuckEventsCount, so a condition holding only exclusions
     * reports false.
     */
    val hasConditions = luckyEvents.isNotEmpty() || moonEvents != null || sixLabelEvents != null

    /**
     * Filtering first drops any copy of luckyEvent and then appends it, so adding an existing
     * event moves it to the end instead of repeating it.
     */
    fun add(luckyEvent: LuckyEvent) = copy(luckyEvents = luckyEvents.filter { it != luckyEvent } + luckyEvent)

    fun remove(luckyEvent: LuckyEvent) = copy(luckyEvents = luckyEvents.filter { it != luckyEvent })

    fun has(event: LuckyEvent) = luckyEvents.contains(event)

    fun has(event: SixLabelEvent) = sixLabelEvents == event

    fun has(event: MoonEvent) = moonEvents == event

    private fun isExclude(events: List<LuckyEvent>): Boolean {
        return excludeLuckyEvents.any { events.contains(it) }
    }

    /**
     * An empty list matches any day. In OR mode one shared event is enough; otherwise the day must
     * contain every listed event. For example, [TYPE_5, TYPE_3] in OR mode matches a day holding
     * only TYPE_3.
     */
    private fun isMatch(events: List<LuckyEvent>): Boolean {
        return if (luckyEvents.isEmpty()) {
            true
        } else if (isLuckEventOrOperation) {
            events.any { luckyEvents.contains(it) }
        } else {
            events.containsAll(luckyEvents)
        }
    }

    /**
     * A null criterion matches anything, including a day with no event. Otherwise equality is
     * required, so a null day event fails.
     */
    private fun isMatch(event: SixLabelEvent?): Boolean {
        return sixLabelEvents?.let { it == event } ?: true
    }

    private fun isMatch(event: MoonEvent?): Boolean {
        return moonEvents?.let { it == event } ?: true
    }

    private fun isExclude(event: SixLabelEvent?): Boolean {
        return excludeSixLabelEvents.any { it == event }
    }

    fun isMatch(events: LocalEvents): Boolean {
        if (isExclude(events.luckyEvents)) return false
        if (isExclude(events.sixLabelEvent)) return false
        // Zero or a negative value turns this check off. anywayLuckyDay sets 2, so a day holding
        // only TYPE_1 fails here even though it has the required event.
        if (minLuckEventsCount > 0) {
            if (events.luckyEvents.size < minLuckEventsCount) return false
        }
        return isMatch(events.luckyEvents)
                && isMatch(events.sixLabelEvent)
                && isMatch(events.moonEvent)
    }


    companion object {
        /**
         * いついかなる時も使える命日
         */
        val anywayLuckyDay = NotificationConditions(
            listOf(LuckyEvent.TYPE_1),
            2,
            isLuckEventOrOperation = false,
            listOf(LuckyEvent.TYPE_6), null, null,
            listOf(
                SixLabelEvent.TYPE_6,
                SixLabelEvent.TYPE_2,
                SixLabelEvent.TYPE_5,
            )
        )

        val anywayMoneyLuckyDay = NotificationConditions(
            listOf(LuckyEvent.TYPE_5, LuckyEvent.TYPE_3),
            0,
            isLuckEventOrOperation = true,
            listOf(LuckyEvent.TYPE_6), null, null,
            listOf(
                SixLabelEvent.TYPE_6,
                SixLabelEvent.TYPE_2,
                SixLabelEvent.TYPE_5,
            )
        )

        /**
         * With no required lucky events, only the new moon and the exclusions decide.
         */
        val anywayWantStatDay = NotificationConditions(
            listOf(),
            0,
            isLuckEventOrOperation = false,
            listOf(LuckyEvent.TYPE_6), MoonEvent.NEW, null,
            listOf(
                SixLabelEvent.TYPE_6,
                SixLabelEvent.TYPE_2,
                SixLabelEvent.TYPE_5,
            )
        )
        val luckyDayTenshabi = NotificationConditions(
            listOf(LuckyEvent.TYPE_2),
            0,
            isLuckEventOrOperation = false,
            listOf(), null, null,
            listOf(
            )
        )

        val sixLabelTaian = NotificationConditions(
            emptyList(),
            0,
            isLuckEventOrOperation = false,
            listOf(), null, SixLabelEvent.TYPE_1,
            listOf(
            )
        )

        /**
         * Matches every day, yet hasConditions is false.
         */
        val empty = NotificationConditions(
            emptyList(),
            0,
            isLuckEventOrOperation = false,
            listOf(), null, null,
            listOf(
            )
        )
    }
}
