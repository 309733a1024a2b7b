package app.notification2

import app.context.NotificationFlow
import com.evritro.totsuura.model.notification.Notification

interface NotificationRepository {
    fun observeSettings(): NotificationFlow

    /**
     * Returns a Long, which getNotification takes as the id.
     */
    suspend fun insertNotification(notification: Notification): Long

    suspend fun updateNotification(notification: Notification)

    suspend fun clearNotifications()

    /**
     * Takes an id of the kind insertNotification returns.
     */
    suspend fun getNotification(id: Long): Notification

    suspend fun getAllNotifications(): List<Notification>
}
