/*
 * Checks the calendar customize and calendar setting rules without launching any screen. The
 * row-order test builds the setting controller and reads back the order and kind of its rows. The
 * delete test drives SettingTelriRioViewModel against one object that plays the schedule source,
 * the sync and the reload. The permission test wires the customize view model's calendarCallback
 * to a SettingNavigationViewModel and watches both of their channels. Work launched by the view
 * models runs only when the main looper is idled, so every action is followed by idle() before its
 * channels are read.
 */
package com.evritro.totsuura.feature.setting

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.PermissionChecker
import app.navigation.SettingDescriptionModel
import app.navigation.SettingDividerModel
import app.navigation.SettingNavigationModel
import app.navigation.SettingSwitchModel
import app.setting.SettingNavigationViewModel
import app.ui.models.SpaceModel
import calendar.source.Activatable
import calendar.source.CalendarSync
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import calendar.source.Reloadable
import calendar.source.ScheduleSource
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioController
import com.evritro.totsuura.model.calendar.LocalEventSetting
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.exception.RequireCalendarPermissionException
import com.evritro.totsuura.model.res.ResStringResource
import customize.SettingCalendarCustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telririo.SettingTelriRioViewData
import telririo.SettingTelriRioViewModel

/** The rules the calendar customize (T5) and calendar setting (T7) screens rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingRulesTest {
    /**
     * The four calendars differ only in their boolean flags. The row test expects the app
     * calendar, Work and Holidays switched on and Home off, which matches the third flag.
     */
    private val app = ScheduleCalendar(1, "totsuura", true, false, true)
    private val work = ScheduleCalendar(2, "Work", true, false, false)
    private val home = ScheduleCalendar(3, "Home", false, false, false)
    private val holidays = ScheduleCalendar(4, "Holidays", true, true, false)

    /** App starts Koin for each test. */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the Robolectric main looper, so whatever the view models posted
     * has finished before the next assertion reads a channel.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * hasPermissions returns whatever granted holds, and granted is a var, so a test can revoke or
     * grant the permission between two calls on the same view model. hasPermissionRationale always
     * answers false.
     */
    private class Permission(var granted: Boolean) : PermissionChecker {
        override fun hasPermissions() = granted
        override fun hasPermissionRationale(activity: FragmentActivity) = false
    }

    /** The rows the calendar setting's controller builds, each as its title or kind. */
    private fun rows(vararg calendars: ScheduleCalendar): List<String?> {
        val resources = RuntimeEnvironment.getApplication().resources
        val controller = SettingTelriRioController(resources, object : SettingTelriRioController.Listener {
            override fun onDeleteClicked() = Unit
            override fun onVisibilityChanged(calendar: ScheduleCalendar, visible: Boolean) = Unit
        })
        // The calendars are handed over in the caller's order. The test passes them shuffled, so
        // any ordering in the result comes from the view data factory or the controller.
        controller.setData(Resource(SettingTelriRioViewData.TelriRioViewDataFactory.create(calendars.toList())))
        return controller.adapter.copyOfModels.map {
            when (it) {
                is SettingSwitchModel -> it.title + if (it.checked == true) " on" else " off"
                is SettingDescriptionModel -> "description"
                is SettingDividerModel -> "-"
                is SpaceModel -> "space"
                is SettingNavigationModel -> it.title
                else -> it.toString()
            }
        }
    }

    @Test
    fun calendarSettingPutsTheAppCalendarFirstAndHolidaysLastAndOffersDeleteOnlyForTheAppCalendar() {
        val delete = RuntimeEnvironment.getApplication().getString(R.string.delete_default_calendar)
        // The app calendar's switch comes first with its description under it. Ordinary calendars
        // follow with a divider between them, then a space, Holidays, another space and the delete
        // row last. With only Work there is no app calendar, so neither the app switch nor the
        // delete row appears.
        assertEquals(
            listOf("totsuura on", "description", "Work on", "-", "Home off", "space", "Holidays on", "space", delete),
            rows(work, app, holidays, home),
        )
        assertEquals(listOf("description", "Work on", "space"), rows(work))
    }

    /**
     * A single object is passed for three constructor parameters. synced records each sync call's
     * key and force flag in order. reload returns result, which the test swaps from success to
     * failure partway through.
     */
    private class Calendars(var result: Try<Unit>) : ScheduleSource, CalendarSync, Reloadable {
        val synced = mutableListOf<Pair<Long, Boolean>>()
        override val calendars = MutableStateFlow<Resource<List<ScheduleCalendar>>?>(null)
        override suspend fun fetchCalendars() = Unit
        override fun bindSchedules(scope: CoroutineScope) = Unit
        override suspend fun sync(syncKey: Long, force: Boolean) { synced += syncKey to force }
        override suspend fun reload() = result
    }

    @Test
    fun calendarSettingSwitchesSyncAndDeleteReportsItsOutcome() {
        val calendars = Calendars(Try.Success(Unit))
        val permission = Permission(true)
        val viewModel = SettingTelriRioViewModel(calendars, calendars, permission, calendars)
        // The assertion below expects exactly one sync call, keyed by Work's id 2 with force
        // false.
        viewModel.updateCalendarVisibility(work, false)
        // This only sends Unit on deleteRequestsReceiver. The calendar is removed only by
        // deleteCalendar.
        viewModel.handleDeleteCalendar()
        idle()
        assertEquals(listOf(2L to false), calendars.synced)
        // tryReceive does not suspend. getOrNull gives null when nothing was sent, so an empty
        // channel fails the equality check.
        assertEquals(Unit, viewModel.deleteRequestsReceiver.tryReceive().getOrNull())
        // Done: the message; failed: the failure, or the missing permission when it is missing.
        viewModel.deleteCalendar()
        idle()
        assertEquals(ResStringResource(R.string.message_notify_delete_done_default_calendar), viewModel.messageEvents.tryReceive().getOrNull())
        val failure = IllegalStateException("provider")
        // The same throwable that reload returns is expected on errorEvents.
        calendars.result = Try.Failure(failure)
        viewModel.deleteCalendar()
        idle()
        assertEquals(failure, viewModel.errorEvents.tryReceive().getOrNull())
        // reload still returns a failure here, yet the next error received is the permission
        // exception, so a revoked permission is what gets reported.
        permission.granted = false
        viewModel.deleteCalendar()
        idle()
        assertTrue(viewModel.errorEvents.tryReceive().getOrNull() is RequireCalendarPermissionException)
    }

    /**
     * The three readers and the writer return fixed values. Only the permission decides where
     * navigateToTelriRio goes.
     */
    @Test
    fun calendarCustomizeOpensTheCalendarSettingOnlyWithThePermission() {
        val permission = Permission(false)
        val settings = MutableStateFlow(LocalEventSetting.DEFAULT)
        val viewModel = SettingCalendarCustomizeViewModel(
            object : LoadingReader { override fun loading() = MutableStateFlow(false) },
            object : EventSettingReader { override fun settings() = settings },
            object : EventSettingWriter { override fun save(settings: LocalEventSetting) = Unit },
            object : Activatable { override suspend fun activate() = Unit },
            permission,
        )
        val navigation = SettingNavigationViewModel()
        // Navigation reaches SettingNavigationViewModel only through calendarCallback, so the
        // callback is set before the first navigateToTelriRio.
        viewModel.calendarCallback = navigation
        // Without the permission the fragment is asked to get it, and nothing navigates.
        viewModel.navigateToTelriRio()
        idle()
        assertEquals(Unit, viewModel.navigationFlow.tryReceive().getOrNull())
        assertNull(navigation.navigationEvents.tryReceive().getOrNull())
        permission.granted = true
        viewModel.navigateToTelriRio()
        idle()
        assertEquals(R.id.action_global_telriRio, navigation.navigationEvents.tryReceive().getOrNull()?.actionId)
        // Once the permission is granted, nothing more is sent on navigationFlow, so the fragment
        // is not asked for the permission again.
        assertFalse(viewModel.navigationFlow.tryReceive().isSuccess)
    }
}
