/*
 * Holds five preset notification settings. Each has a fixed id, its own condition, the same 9 AM
 * time slot and a title looked up through the string resolver. Only the third preset starts
 * enabled, and none has a last-notified date. NotificationDatabaseImpl.initPrepopulate checks
 * these ids to insert each preset once. Changing an id would therefore add another row on installs
 * that already store the old one.
 */
package app.context

import app.common.StringResolver
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationConditions
import com.evritro.totsuura.model.notification.NotificationTime

class DefaultNotifications(
        val resourceProvider: StringResolver
) {
    /**
     * Titles are resolved once, when this object is built, so they reflect the locale active at
     * that moment.
     */
    val luckyDay = Notification(
        id = 1,
        conditions = NotificationConditions.luckyDayTenshabi,
        time = NotificationTime.TODAY_AM_9,
        title = resourceProvider.getString(R.string.lucky_day_title_2),
        isEnabled = false, lastNotifiedDate = null
    )
    val sixLabel = Notification(
        id = 2,
        conditions = NotificationConditions.sixLabelTaian,
        time = NotificationTime.TODAY_AM_9,
        title = resourceProvider.getString(R.string.lucky_day_title_12),
        isEnabled = false, lastNotifiedDate = null
    )
    val anywayLuckyDay = Notification(
        id = 3,
        conditions = NotificationConditions.anywayLuckyDay,
        time = NotificationTime.TODAY_AM_9,
        title = resourceProvider.getString(R.string.anyway_lucky_day),
        isEnabled = true, lastNotifiedDate = null
    )
    val anywayMoneyLuckyDay = Notification(
        id = 4,
        conditions = NotificationConditions.anywayMoneyLuckyDay,
        time = NotificationTime.TODAY_AM_9,
        title = resourceProvider.getString(R.string.anyway_money_lucky_day),
        isEnabled = false, lastNotifiedDate = null
    )
    val anywayWantStatDay = Notification(
            id = 5,
            conditions = NotificationConditions.anywayWantStatDay,
            time = NotificationTime.TODAY_AM_9,
            title = resourceProvider.getString(R.string.anyway_want_stat_day),
            isEnabled = false, lastNotifiedDate = null
    )
}
