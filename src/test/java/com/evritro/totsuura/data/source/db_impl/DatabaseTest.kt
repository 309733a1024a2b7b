package com.evritro.totsuura.data.source.db_impl

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.NotificationEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseTest {

    @Test
    fun savedNotificationIsReadBackThroughTheDao() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = db.dao()
            val entity = NotificationEntity(
                0, "Lucky day", true, 20240101, null, "1,2", 2, true, null, "3", null, "4",
            )
            val id = runBlocking { dao.save(entity) }

            assertEquals(entity.copy(id = id), dao.getById(id))
            assertEquals(listOf(entity.copy(id = id)), runBlocking { dao.observeAll().first() })
        } finally {
            db.close()
        }
    }
}
