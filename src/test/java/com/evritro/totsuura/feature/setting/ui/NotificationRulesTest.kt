/*
 * Checks the notification rules on the models and view models, without starting any screen. Each
 * test instance gets its own in-memory Room database, wrapped by NotificationDatabaseImpl with the
 * default notifications. The same store backs LocalNotificationManager, NotificationListHolder and
 * the customize form, so data written through the store is what the list and form see. The tests
 * cover notify times, routing by notification id, list grouping and the custom form's save rule.
 */
package com.evritro.totsuura.feature.setting.ui

import android.os.Looper
import androidx.room.Room
import app.calendar.data2.NotificationRepositoryImpl
import app.common.StringResolver
import app.context.DefaultNotifications
import app.context.NotificationDatabaseImpl
import app.navigation.NotificationCustomizeSettingDirections
import app.navigation.NotificationSettingDirections
import app.notification.LocalNotificationManager
import app.notification.list.SettingNotificationListViewModel
import app.setting.SettingNavigationViewModel
import calendar.source.LocalEventSource
import com.evritro.totsuura.data.source.db_impl.Database
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationTime
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.args.SettingNotificationCustomizeSettingViewModel
import notification2.NotificationListHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the notification screens rest on (T10-T12): times, routing, grouping, what may be saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty database.
     * Main-thread queries are allowed because the tests call the store from the test thread inside
     * runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
    private val store = NotificationDatabaseImpl(db.dao(), DefaultNotifications(StringResolver(context)))

    /** No day carries events: no alarm is armed. */
    private val noEvents = object : LocalEventSource {
        override val calendars = MutableStateFlow<Resource<Map<LocalDate, LocalEventsDetail>>?>(null)
        override fun load(dates: List<LocalDate>, scope: CoroutineScope) {}
        override suspend fun fetchCalendars() {}
    }
    private val manager = LocalNotificationManager(context, store, noEvents)

    /**
     * Closes the per-instance database so the next test does not reuse it.
     */
    @After
    fun close() = db.close()

    @Test
    fun eachTimeChoiceIsItsHourOnTheEventDayOrTheDaysBefore() {
        val day = LocalDate.of(2026, 3, 3)
        // associateWith keeps the order of the entries, so values come back in declaration order.
        // The expected times are: the event day at 9:00, the day before at 18:00 and 9:00, and two
        // days before at 18:00 and 9:00.
        val times = NotificationTime.entries.associateWith { Notification.empty.copy(time = it).getNotifyTime(day) }
        assertEquals(
            listOf(
                LocalDateTime.of(2026, 3, 3, 9, 0), LocalDateTime.of(2026, 3, 2, 18, 0), LocalDateTime.of(2026, 3, 2, 9, 0),
                LocalDateTime.of(2026, 3, 1, 18, 0), LocalDateTime.of(2026, 3, 1, 9, 0),
            ),
            times.values.toList()
        )
    }

    @Test
    fun builtInsOpenTheirSettingScreenAndCustomOrNewOnesTheCustomizeScreen() {
        val navigation = SettingNavigationViewModel()
        // Returns the class of the directions object sent, or null when nothing arrived. Idling
        // first lets an event posted to the main looper reach the channel.
        fun opened(notification: Notification?): Any? {
            navigation.navigateToNotificationSetting(notification)
            shadowOf(Looper.getMainLooper()).idle()
            return navigation.navigationEvents.tryReceive().getOrNull()?.javaClass
        }
        val builtIn = Notification.empty.copy(id = Notification.ID_SIX_LABEL_TAIAN)
        // A built-in id leads to NotificationSettingDirections. Any other id, or no notification
        // at all, leads to the customize screen.
        assertEquals(NotificationSettingDirections::class.java, opened(builtIn))
        assertEquals(NotificationCustomizeSettingDirections::class.java, opened(builtIn.copy(id = 9)))
        assertEquals(NotificationCustomizeSettingDirections::class.java, opened(null))
    }

    @Test
    fun theListGroupsTheBuiltInsAndTheUsersOwn() = runBlocking {
        // The built-ins are inserted before the custom row, and the list's first emission is read
        // after both writes.
        store.initPrepopulate()
        store.upsert(Notification.empty.copy(title = "Mine"))
        val list = SettingNotificationListViewModel(manager, NotificationListHolder(NotificationRepositoryImpl(store)))
        val data = list.notifications.first()
        // The built-ins split into ids 1 and 2 in group1 and ids 3 to 5 in group2. The user's own
        // entry is only in customize.
        assertEquals(listOf(1L, 2L), data.group1.map { it.id })
        assertEquals(listOf(3L, 4L, 5L), data.group2.map { it.id })
        assertEquals(listOf("Mine"), data.customize.map { it.title })
    }

    @Test
    fun aCustomNotificationSavesOnlyWithANameAndACondition() {
        val form = SettingNotificationCustomizeSettingViewModel(manager)
        // A null notification opens the form on a new, empty custom notification.
        form.initialize(SettingNavigationViewModel(), null)
        fun canSave(): Boolean {
            shadowOf(Looper.getMainLooper()).idle()
            return form.canSaveCombinedState.value
        }
        form.nameState.value = "Mine"
        // A name alone is not enough. A condition must also be chosen, and the name must be
        // non-empty.
        assertFalse(canSave())
        form.toggleSixLabelEvent(SixLabelEvent.TYPE_1)
        assertTrue(canSave())
        form.nameState.value = ""
        assertFalse(canSave())
        // One six-label and one moon condition at most: another replaces it, the same one clears it.
        form.toggleSixLabelEvent(SixLabelEvent.TYPE_2)
        form.toggleMoonEvent(MoonEvent.FULL)
        form.toggleMoonEvent(MoonEvent.FULL)
        form.setTime(NotificationTime.TWO_DAYS_AGO_AM_9)
        val conditions = form.notificationState.value!!.conditions
        // After TYPE_1 was replaced by TYPE_2, the six-label condition holds only TYPE_2. Toggling
        // FULL twice leaves moonEvents null.
        assertEquals(SixLabelEvent.TYPE_2 to null, conditions.sixLabelEvents to conditions.moonEvents)
        assertEquals(NotificationTime.TWO_DAYS_AGO_AM_9, form.notificationState.value!!.time)
    }
}
