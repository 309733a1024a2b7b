/*
 * Loads every stored notification, keeps only the enabled ones, logs that list, then calls
 * setNextAlarm on each one in the order the repository returned them.
 */
package app.notification

import app.common.Logger

suspend fun LocalNotificationManager.resetAlarms() {
    val notifications = notificationRepository.all()
    val notificationsToBeScheduled = notifications.filter { it.isEnabled }

    Logger.d("${this::class.simpleName}#resetAlarms: notificationsToBeScheduled=$notificationsToBeScheduled")

    notificationsToBeScheduled.forEach {
        setNextAlarm(it)
    }
}
