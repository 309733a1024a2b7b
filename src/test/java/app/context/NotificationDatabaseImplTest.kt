/*
 * Runs NotificationDatabaseImpl over an in-memory Room database: it seeds the five built-in
 * notifications, then inserts, updates and deletes a custom one. The built-ins come from
 * DefaultNotifications, whose texts are resolved from the app's resources through StringResolver.
 * The store writes them through the DAO and reads them back as model objects.
 */
package app.context

import androidx.room.Room
import app.common.StringResolver
import com.evritro.totsuura.data.source.db_impl.Database
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationConditions
import com.evritro.totsuura.model.notification.NotificationTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationDatabaseImplTest {

    @Test
    fun builtInsAreSeededOnceAndCustomNotificationsAreStoredAndDeleted() {
        val ctx = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the test call the DAO from its own thread inside
        // runBlocking, where Room would otherwise refuse the query.
        val db = Room.inMemoryDatabaseBuilder(ctx, Database::class.java).allowMainThreadQueries().build()
        try {
            val defaults = DefaultNotifications(StringResolver(ctx))
            val store = NotificationDatabaseImpl(db.dao(), defaults)
            runBlocking {
                store.initPrepopulate()
                store.initPrepopulate() // seeds only missing ids, so nothing is doubled

                // Sorted by id so the checks don't depend on the DAO's row order.
                val builtIns = store.all().sortedBy { it.id }
                assertEquals(listOf(1L, 2L, 3L, 4L, 5L), builtIns.map { it.id })
                assertEquals(
                    listOf(defaults.luckyDay, defaults.sixLabel, defaults.anywayLuckyDay,
                        defaults.anywayMoneyLuckyDay, defaults.anywayWantStatDay),
                    builtIns
                )
                assertEquals("天赦日", builtIns[0].title)
                // Only the third built-in starts enabled.
                assertEquals(listOf(false, false, true, false, false), builtIns.map { it.isEnabled })
                assertEquals(NotificationConditions.anywayWantStatDay, store.find(5)?.conditions)

                // Id 0 marks a new row; upsert returns the id the database assigns, and the copy
                // below takes that id.
                val custom = Notification(
                    0, "Custom", true, NotificationTime.TWO_DAYS_AGO_FM_6, LocalDate.of(2024, 5, 10),
                    NotificationConditions(
                        listOf(LuckyEvent.TYPE_3, LuckyEvent.TYPE_5), 1, true, listOf(LuckyEvent.TYPE_6),
                        MoonEvent.FULL, SixLabelEvent.TYPE_1, listOf(SixLabelEvent.TYPE_2)
                    )
                )
                val id = store.upsert(custom)
                val saved = custom.copy(id = id)
                assertEquals(saved, store.find(id))
                // Five built-ins plus the custom one make six.
                assertEquals(6, store.observeSettings().first().size)

                // Upserting with the saved id changes that row instead of adding a new one.
                store.upsert(saved.copy(title = "Renamed", isEnabled = false))
                assertEquals("Renamed", store.find(id)?.title)

                store.delete(saved)
                assertNull(store.find(id))
                // Deleting the custom row leaves the five built-ins.
                assertEquals(5, store.all().size)
            }
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            db.close()
        }
    }
}
