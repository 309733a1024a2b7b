/*
 * Starts Koin with the preferences module and bindings for the main screen. It checks that the
 * tabs' unread marks clear when the tabs are selected, and that the profile, session and tracking
 * objects resolve and work together. The unread marks and the profile name live in AppPrefs, so
 * the tests read them back from there after each call. startKoin runs as the test instance is
 * built and stopKoin after each test, so no state carries between tests.
 */
package app.di2

import analytics.FortuneTriggerSource
import app.analytics2.ScreenName
import app.analytics2.Tracker
import app.calendar.data.AppPrefs
import app.calendar.data2.CalendarToggleRepositoryImpl
import app.calendar.data2.NotificationToggleRepositoryImpl
import app.calendar.data2.ProfileRepositoryImpl
import app.calendar.data2.SessionRepositoryImpl
import app.di.definitions.AdjustConfigDefinition
import app.di.definitions.ConfigServiceDefinition
import app.di.definitions.FirebaseAnalyticsDefinition
import app.di.prefs.PreferencesModule
import app.fortune3.PurchaseStatusSource
import app.profile.store.ProfileStore
import app.profile2.ProfileRepository
import app.repository.CalendarToggleRepository
import app.ui.session.Refreshable
import app.ui.session.SessionStateSource
import app.ui.session.ToggleBinder
import app.user.UserFlow
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import fortune.FortuneController
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.ProfileHolder
import settings.AppConfig
import settings.NotificationSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainScreenDependenciesTest {

    /** The definitions this test needs, as the report asks the app's modules to hold them. */
    private val definitions = module {
        single<CalendarToggleRepository> { CalendarToggleRepositoryImpl(get()) }
        single<NotificationSettings> { NotificationToggleRepositoryImpl(get()) }
        single<ProfileHolder> { ProfileRepositoryImpl(get()) }
        single<AppConfig> { SessionRepositoryImpl(get()) }
        factory<ProfileRepository> { ProfileStore(get()) }
        // Each of these definitions passes the Koin scope and the call's parameters to the named
        // function; as factories they build a new object for every get().
        factory<PurchaseStatusSource> { WatchStatusCaseFactory(this, it) }
        factory<FortuneController> { WatchDisableCaseFactory(this, it) }
        factory<ToggleBinder> { EntryWatchSetupUseCaseFactory(this, it) }
        factory<Refreshable> { EntryWatchStopActionFactory(this, it) }
        single<SessionStateSource> { EntryWatchStateSingle(this, it) }
        single { UserFlow(get()) }
        single(definition = AdjustConfigDefinition.instance)
        single(definition = FirebaseAnalyticsDefinition.instance)
        // bind registers the same instance under FortuneTriggerSource as well, which
        // profilesAndTrackerResolve uses to track a screen.
        single(definition = ConfigServiceDefinition.instance) bind FortuneTriggerSource::class
    }

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PreferencesModule.module, definitions)
    }.koin

    @After
    fun tearDown() = stopKoin()

    @Test
    fun selectingTheTabsClearsTheirUnreadMarks() {
        val prefs = koin.get<AppPrefs>()
        prefs.isUnreadFortune = true
        prefs.isUnreadEntry = true

        // Both flows are taken before the tab calls and must change in place, so they follow the
        // prefs instead of holding a one-time copy.
        val status = koin.get<PurchaseStatusSource>().observeStatus()
        val entryMark = koin.get<ToggleBinder>().isVisible()
        // Each mark starts true because the prefs flags were set just before.
        assertTrue(status.value)
        assertTrue(entryMark.value)

        // Selecting the fortune tab and refreshing the entry tab must clear both the flows and the
        // stored flags.
        koin.get<FortuneController>().onSelected()
        koin.get<Refreshable>().refresh()

        assertFalse(status.value)
        assertFalse(entryMark.value)
        assertFalse(prefs.isUnreadFortune)
        assertFalse(prefs.isUnreadEntry)
    }

    @Test
    fun profilesAndTrackerResolve() {
        val holder = koin.get<ProfileHolder>()
        val profiles = koin.get<ProfileRepository>()
        // No active profiles are known before one is selected.
        assertNull(profiles.getActiveProfiles().value)
        val me = Profile("Hanako", LocalDate.of(1990, 1, 1))
        // A profile selected through the holder must show up through the separate repository and
        // as the stored name.
        holder.onProfileSelected(me)
        assertEquals(me, profiles.findProfile(ProfileType.MY))
        assertEquals(me.name, koin.get<AppPrefs>().myProfileName)

        val session = koin.get<SessionStateSource>()
        session.start()
        session.stop()
        // After start and stop, the session reports false.
        assertFalse(session.getResults().value)

        val tracker = koin.get<Tracker>()
        // The tracker's lifecycle calls and a screen event must run without throwing; nothing else
        // is checked.
        tracker.start()
        tracker.resume()
        koin.get<FortuneTriggerSource>().trackScreen(ScreenName.FORTUNE)
        tracker.pause()
    }
}
