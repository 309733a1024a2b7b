/*
 * Defines notification storage operations: a Flow for observing the list, plus suspend calls to
 * insert, update, fetch one by id, fetch all and clear.
 */
package component

import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.flow.Flow

/**
 * The notification store as the notification list and setting screens see it
 * (app.calendar.data2.NotificationRepositoryImpl).
 */
interface AppComponent {
    fun observeNotifications(): Flow<List<Notification>>

    suspend fun insertNotification(notification: Notification): Long

    suspend fun updateNotification(notification: Notification)

    suspend fun clearNotifications()

    /**
     * The result is nullable, so callers must handle an id with no stored notification.
     */
    suspend fun getNotification(id: Long): Notification?

    suspend fun getAllNotifications(): List<Notification>
}
