package app.notification2

import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun observeSettings(): Flow<List<Notification>>

    /**
     * Returns a Long, which find takes as the id.
     */
    suspend fun upsert(notification: Notification): Long

    suspend fun delete(notification: Notification)

    suspend fun initPrepopulate()

    /**
     * Takes an id of the kind upsert returns.
     */
    suspend fun find(id: Long): Notification?

    suspend fun all(): List<Notification>
}
