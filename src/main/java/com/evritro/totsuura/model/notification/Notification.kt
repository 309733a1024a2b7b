/*
 * Describes one notification setting and works out when it should fire. getDate walks the
 * date/event pairs in list order and tests each day's events with the conditions' isMatch. When
 * minTime is given, it also uses getNotifyTime to drop days whose fire moment comes before
 * minTime. getNotifyTime maps the target date and the chosen NotificationTime to a concrete
 * moment, up to two days earlier.
 */
package com.evritro.totsuura.model.notification

import com.evritro.totsuura.model.calendar.LocalEvents
import util.DateTimeUtil
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * 1つの通知に対する設定
 */
data class Notification(
    val id: Long,
    val title: String,
    val isEnabled: Boolean,
    val time: NotificationTime,
    val lastNotifiedDate: LocalDate?,
    val conditions: NotificationConditions
) : Serializable {
    // ユーザーが新規作成した通知ならtrue
    val isCustomize = id !in builtInIds

    /**
     * IDs 1 through 5 are built in; any other id, including the empty instance's 0, makes
     * isCustomize true.
     */
    companion object {
        const val ID_LUCKY_DAY_TENSHABI: Long = 1
        const val ID_SIX_LABEL_TAIAN: Long = 2
        const val ID_ANYWAY_LUCKY_DAY: Long = 3
        const val ID_ANYWAY_MONEY_LUCKY_DAY: Long = 4
        const val ID_ANYWAY_WANT_STAT_DAY: Long = 5

        // 組み込みのID
        private val builtInIds =
            listOf(ID_LUCKY_DAY_TENSHABI, ID_SIX_LABEL_TAIAN,
                ID_ANYWAY_LUCKY_DAY, ID_ANYWAY_MONEY_LUCKY_DAY, ID_ANYWAY_WANT_STAT_DAY)

        // 空の通知
        val empty = Notification(0, "", true,
            NotificationTime.TODAY_AM_9, null, NotificationConditions.empty)
    }

    /**
     * dateWithEventsの中で条件に一致する最初の日を返す。
     * minTimeを指定した場合は、通知時刻がminTimeより前になる日は除外する。
     */
    fun getDate(dateWithEvents: List<Pair<LocalDate, LocalEvents>>, minTime: LocalDateTime? = null): LocalDate? {
        return dateWithEvents.find {
            // Days failing the conditions are skipped; both times go through
            // DateTimeUtil.toComparableTime, and a result of zero passes, so a notify time equal
            // to minTime still qualifies.
            conditions.isMatch(it.second) && (minTime == null ||
                DateTimeUtil.toComparableTime(getNotifyTime(it.first))
                    .compareTo(DateTimeUtil.toComparableTime(minTime)) >= 0)
        }?.first
    }

    fun getNotifyTime(date: LocalDate): LocalDateTime {
        // For a target date D, TWO_DAYS_AGO_FM_6 gives D minus two days at 18:00; the when has no
        // else branch, so each new NotificationTime value must be added here.
        return when (time) {
            NotificationTime.TODAY_AM_9 ->
                LocalDateTime.of(date, LocalTime.of(9, 0))
            NotificationTime.YESTERDAY_FM_6 ->
                LocalDateTime.of(date.minusDays(1), LocalTime.of(18, 0))
            NotificationTime.YESTERDAY_AM_9 ->
                LocalDateTime.of(date.minusDays(1), LocalTime.of(9, 0))
            NotificationTime.TWO_DAYS_AGO_FM_6 ->
                LocalDateTime.of(date.minusDays(2), LocalTime.of(18, 0))
            NotificationTime.TWO_DAYS_AGO_AM_9 ->
                LocalDateTime.of(date.minusDays(2), LocalTime.of(9, 0))
        }
    }
}
