/*
 * Checks that resetting alarms schedules one AlarmManager alarm for a prepopulated notification,
 * at that notification's time on the one day that carries lucky events. A fake event source feeds
 * the manager, and a Room database held in memory stores the notifications. The test asserts the
 * alarm's trigger time, its target receiver and the notification id carried in its intent, all
 * read from Robolectric's AlarmManager shadow.
 */
package app.notification

import android.app.AlarmManager
import android.content.Context
import androidx.room.Room
import app.common.StringResolver
import app.context.DefaultNotifications
import app.context.NotificationDatabaseImpl
import calendar.source.LocalEventSource
import com.evritro.totsuura.core.ui.notification.NotificationAlarmReceiver
import com.evritro.totsuura.data.source.db_impl.Database
import com.evritro.totsuura.model.calendar.LocalEvents
import com.evritro.totsuura.model.calendar.LocalEventSetting
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.notification.Notification
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalNotificationManagerTest {

    /** Day events for the loaded days: only [luckyDay] carries events (TYPE_1 and TYPE_2). */
    private class FakeEventSource(private val luckyDay: LocalDate) : LocalEventSource {
        /**
         * Stays null until fetchCalendars runs, so the manager sees no day data before a fetch.
         */
        override val calendars = MutableStateFlow<Resource<Map<LocalDate, LocalEventsDetail>>?>(null)
        private var days: List<LocalDate> = emptyList()
        /**
         * Only records the requested dates; the scope is ignored, so nothing loads until
         * fetchCalendars is called.
         */
        override fun load(dates: List<LocalDate>, scope: CoroutineScope) { days = dates }
        override suspend fun fetchCalendars() {
            // Builds one entry per recorded day. If load was never called, the map is empty.
            calendars.value = Resource(days.associateWith { day ->
                val lucky = if (day == luckyDay) listOf(LuckyEvent.TYPE_1, LuckyEvent.TYPE_2) else emptyList()
                LocalEventsDetail(LocalEvents(null, lucky, null, null), LocalEventSetting.DEFAULT)
            })
        }
    }

    @Test
    fun armsTheNextAlarmForASeededNotification() {
        val ctx = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed because the suspend calls run through runBlocking on the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(ctx, Database::class.java).allowMainThreadQueries().build()
        // The finally block closes the in-memory database even when an assertion fails.
        try {
            val store = NotificationDatabaseImpl(db.dao(), DefaultNotifications(StringResolver(ctx)))
            // Ten days ahead keeps the lucky day, and so its notify time, after the current
            // moment.
            val luckyDay = LocalDate.now().plusDays(10)
            val manager = LocalNotificationManager(ctx, store, FakeEventSource(luckyDay))
            runBlocking {
                // Seeding must come first, or find returns null and the !! below throws.
                store.initPrepopulate()
                // The built-in "anyway lucky day" (id 3) is enabled and needs TYPE_1 plus two events.
                val notification = store.find(Notification.ID_ANYWAY_LUCKY_DAY)!!
                // Reads the seeded notifications and the fake's events, then schedules alarms.
                manager.resetAlarms()

                val alarms = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
                // Exactly one alarm, because only the lucky day has events and only the seeded
                // notification asks for them.
                assertEquals(1, alarms.size)
                // The expected trigger converts the notification's local time on the lucky day to
                // epoch milliseconds in the system zone.
                val expected = notification.getNotifyTime(luckyDay).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                assertEquals(expected, alarms[0].triggerAtTime)
                val intent = shadowOf(alarms[0].operation).savedIntent
                assertEquals(NotificationAlarmReceiver::class.java.name, intent.component?.className)
                // The id travels as the intent's "id" extra; the default of 0 makes the check fail
                // if the extra is missing.
                assertEquals(3, intent.getIntExtra("id", 0))
            }
        } finally {
            db.close()
        }
    }
}
