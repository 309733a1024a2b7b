package app.notification

import app.common.Logger

suspend fun LocalNotificationManager.resetAlarms() {
    @Suppress("LocalVariableName")
    val LOG = Logger.instance

    val notifications = notificationRepository.getNotifications()
    // Disabled notifications are skipped here, so any alarm they already had is left as is rather
    // than rescheduled.
    val notificationsToBeScheduled = notifications.filter { it.isEnabled }

    LOG.trace {
        "${this::class.simpleName}#resetAlarms: notificationsToBeScheduled=$notificationsToBeScheduled"
    }

    notificationsToBeScheduled.forEach {
        setNextAlarm(it)
    }
}
