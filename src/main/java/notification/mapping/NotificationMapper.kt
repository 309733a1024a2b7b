/*
 * Converts between the Notification model and the NotificationEntity record in both directions.
 * toRecord encodes the time as an Int code from 0 to 4, the last notified date as slash-formatted
 * text, and event lists as comma-joined values. toNotification reverses each step, choosing
 * tolerant fallbacks instead of throwing. The per-field parser and mapper objects are passed into
 * the private parseList and joinWith helpers.
 */
package notification.mapping

import app.common.DateFormats
import app.common.Logger
import app.context.DefaultNotifications
import com.evritro.totsuura.R
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationConditions
import com.evritro.totsuura.model.notification.NotificationTime
import notification.NotificationEntity
import java.time.LocalDate

internal fun Notification.toRecord(): NotificationEntity {
    return NotificationEntity(
        id = id,
        title = title,
        isEnabled = isEnabled,
        date = when (time) {
            // These codes must match the when in toNotification; changing one side alone makes
            // stored notifications come back with the wrong time.
            NotificationTime.TODAY_AM_9 -> 0
            NotificationTime.YESTERDAY_FM_6 -> 1
            NotificationTime.YESTERDAY_AM_9 -> 2
            NotificationTime.TWO_DAYS_AGO_FM_6 -> 3
            NotificationTime.TWO_DAYS_AGO_AM_9 -> 4
        },
        lastNotifiedDate = lastNotifiedDate?.format(DateFormats.slashDateFormat),
        conditionsLuckyEvents = conditions.luckyEvents.joinWith(LuckyEventValueMapper),
        conditionsMinLuckEventsCount = conditions.minLuckEventsCount,
        conditionsIsLuckEventOrOperation = conditions.isLuckEventOrOperation,
        conditionsExcludeLuckyEvents = conditions.excludeLuckyEvents.joinWith(ExcludeLuckyEventValueMapper),
        conditionsMoonEvents = conditions.moonEvents?.value,
        conditionsSixLabelEvents = conditions.sixLabelEvents?.value,
        conditionsExcludeSixLabelEvents = conditions.excludeSixLabelEvents.joinWith(ExcludeSixLabelValueMapper),
    )
}

/**
 * A null column gives an empty list, and items whose transform returns null are dropped, so for
 * "A,B" only the parsable names survive.
 */
private fun <T> String?.parseList(transform: (String) -> T?): List<T> {
    if (this == null) return emptyList()

    return split(",").mapNotNull { transform(it) }
}

/**
 * An empty list becomes "", not null, so reading it back runs transform once on an empty item.
 */
private fun <T> List<T>.joinWith(transform: (T) -> String): String {
    return joinToString(",") { transform(it) }
}

/**
 * Ids are matched against Long literals, so the entity id is a Long here.
 */
internal fun NotificationEntity.toNotification(defaultNotifications: DefaultNotifications): Notification {
    @Suppress("LocalVariableName")
    val LOG = Logger

    // Default notifications take their titles from string resources.
    val resourceProvider = defaultNotifications.resourceProvider
    // For ids 1 to 5 the resource string replaces the stored title, so an edited title on those
    // rows is not shown.
    val defaultTitle = when (id) {
        1L -> resourceProvider.getString(R.string.lucky_day_title_2)
        2L -> resourceProvider.getString(R.string.lucky_day_title_12)
        3L -> resourceProvider.getString(R.string.anyway_lucky_day)
        4L -> resourceProvider.getString(R.string.anyway_money_lucky_day)
        5L -> resourceProvider.getString(R.string.anyway_want_stat_day)
        else -> null
    }

    return Notification(
        id = id,
        title = defaultTitle ?: title,
        isEnabled = isEnabled,
        time = when (date) {
            0 -> NotificationTime.TODAY_AM_9
            1 -> NotificationTime.YESTERDAY_FM_6
            2 -> NotificationTime.YESTERDAY_AM_9
            3 -> NotificationTime.TWO_DAYS_AGO_FM_6
            4 -> NotificationTime.TWO_DAYS_AGO_AM_9
            else -> NotificationTime.TODAY_AM_9
        },
        lastNotifiedDate = lastNotifiedDate?.let {
            // A date that cannot be parsed is logged and becomes null, so one bad row does not
            // stop the whole mapping.
            try {
                LocalDate.parse(it, DateFormats.slashDateFormat)
            } catch (e: Throwable) {
                LOG.e("${this::class.simpleName}#toNotification: e=$e")
                null
            }
        },
        conditions = NotificationConditions(
            luckyEvents = conditionsLuckyEvents.parseList(LuckyEventParser),
            minLuckEventsCount = conditionsMinLuckEventsCount,
            isLuckEventOrOperation = conditionsIsLuckEventOrOperation,
            excludeLuckyEvents = conditionsExcludeLuckyEvents.parseList(ExcludeLuckyEventParser),
            moonEvents = conditionsMoonEvents?.let { MoonEvent.of(it) },
            sixLabelEvents = conditionsSixLabelEvents?.let { SixLabelEvent.of(it) },
            excludeSixLabelEvents = conditionsExcludeSixLabelEvents.parseList(SixLabelEventParser),
        ),
    )
}
