/*
 * Runs the calendar-permission setup through Koin twice against a fake calendar provider and
 * checks that exactly one app calendar results. The module here supplies the bindings the shared
 * modules lack. startKoin runs as the test instance is built and stopKoin after each test, so no
 * container carries over. Each round subscribes to ChannelHolder's flow, calls activate() on
 * ProfileChangeTrigger, waits for the refresh signal and then calls dismiss() on
 * RefreshEntriesCtrl. Afterwards the prefs, the content provider rows, AppLogger and
 * CalendarProvider must all agree on that one calendar.
 */
package app.calendar.data2

import android.Manifest
import android.provider.CalendarContract
import app.calendar.data.AppPrefs
import app.calendar.source.CalendarProvider
import app.common.PermissionChecker
import app.di.data.DatabaseProvider
import app.di.prefs.PreferencesModule
import app.di2.CalendarSetupUseCaseFactory
import app.di2.ScheduleCalendarsRefresherFactory
import app.di2.SyncModule
import app.storage2.StorageModule
import calendar.ProfileChangeTrigger
import calendar.RefreshEntriesCtrl
import calendar.source.Activatable
import calendar.source.Dismissible
import devicestub.calendar.FakeCalendar
import fortune.FortuneDataSource
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppLogger
import sync.channel.ChannelHolder

/** S6/C7: TopViewModel's HandleCalendarPermissionCoroutine steps, resolved the way the app does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarSetupKoinTest {

    /** The definitions no compiled module holds yet, as the report asks the app's modules to. */
    private val definitions = module {
        // DatabaseProvider and the two factories below are passed as Koin definition functions,
        // which are called with the scope and parameters when the type is resolved.
        single<PermissionChecker>(definition = DatabaseProvider)
        factory<Dismissible>(definition = CalendarSetupUseCaseFactory)
        factory<Activatable>(definition = ScheduleCalendarsRefresherFactory)
        // CalendarRepositoryImpl's three arguments come from the loaded modules; being single, the
        // instance checked at the end is the one the setup steps used.
        single<AppLogger> { CalendarRepositoryImpl(get(), get(), get()) }
        // The almanac source has no implementation in the tree.
        single<FortuneDataSource> {
            // Holiday lookups yield an empty map for any year range, so no almanac data takes
            // part.
            object : FortuneDataSource {
                override suspend fun getHolidays(fromYear: Int, toYear: Int) = emptyMap<LocalDate, List<String>>()
            }
        }
    }

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PreferencesModule.module, StorageModule.cacheModule, SyncModule.module, definitions)
    }.koin

    @After
    fun tearDown() = stopKoin()

    @Test
    fun activateThenDismissCreatesTheLocalCalendarOnce() = runBlocking {
        FakeCalendar.register()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        // The second round checks that activating again after a dismiss does not add a second
        // calendar.
        repeat(2) {
            // UNDISPATCHED runs the body up to its first suspension at once, so first() is already
            // collecting before activate() is called; a default start under runBlocking would only
            // run once the test suspends at await.
            val refresh = async(start = CoroutineStart.UNDISPATCHED) { koin.get<ChannelHolder>().flow.first() }
            koin.get<ProfileChangeTrigger>().activate()
            assertTrue(refresh.await())
            koin.get<RefreshEntriesCtrl>().dismiss()
        }

        val prefs = koin.get<AppPrefs>()
        assertTrue(prefs.isInitialized && prefs.isInitializedDefaultCalendar)
        // A null projection and selection return every calendar row the fake provider holds.
        val rows = app.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)!!
        assertEquals(1, rows.use { it.count })
        val calendar = koin.get<AppLogger>().fetchCalendars().single()
        assertTrue(calendar.isAppDefault && calendar.visible && !calendar.readOnly)
        assertEquals(calendar.id, koin.get<CalendarProvider>().getCalendars().single().id)
    }
}
