/*
 * Declares storage for NotificationEntity records, with blocking lookups, suspending save and
 * delete, and a flow of all stored records.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow
import notification.NotificationEntity

interface DataRepository {
    fun getById(id: Long): NotificationEntity?

    fun getAll(): ArrayList<NotificationEntity>

    suspend fun save(e: NotificationEntity): Long

    fun observeAll(): Flow<List<NotificationEntity>>

    suspend fun delete(e: NotificationEntity)
}
