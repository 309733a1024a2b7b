/*
 * Adapts a NotificationRepository to AppComponent, passing every notification call through to that
 * repository. Inserts and updates both go through upsert, and clearing deletes entries one at a
 * time.
 */
package app.calendar.data2

import kotlinx.coroutines.flow.Flow
import app.notification2.NotificationRepository
import com.evritro.totsuura.model.notification.Notification
import component.AppComponent

class NotificationRepositoryImpl(
    repository: NotificationRepository,
) : AppComponent {

    private val notificationsFlow: NotificationRepository = repository

    /**
     * Obtained once at construction, so every caller of observeNotifications shares this same
     * flow.
     */
    private val notificationApi: Flow<List<Notification>> = repository.observeSettings()

    override fun observeNotifications(): Flow<List<Notification>> {
        return notificationApi
    }

    /**
     * The returned Long is whatever upsert returns for the stored entry.
     */
    override suspend fun insertNotification(notification: Notification): Long {
        return notificationsFlow.upsert(notification)
    }

    override suspend fun updateNotification(notification: Notification) {
        notificationsFlow.upsert(notification)
    }

    /**
     * Loads the full list first, then issues one delete per entry.
     */
    override suspend fun clearNotifications() {
        notificationsFlow.all().forEach { notificationsFlow.delete(it) }
    }

    override suspend fun getNotification(id: Long): Notification? {
        return notificationsFlow.find(id)
    }

    override suspend fun getAllNotifications(): List<Notification> {
        return notificationsFlow.all()
    }
}
