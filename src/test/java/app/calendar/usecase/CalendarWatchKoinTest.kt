/*
 * Resolves the calendar tab's four watch sources through Koin and checks how each one fills its
 * per-day map. The module stacks test fakes over the app modules: a fortune repository whose state
 * flow the tests set directly, a holiday source with no data, and a ContactsApi proxy that throws
 * on any call. Each test loads the two days into runBlocking's scope and fetches once. It then
 * changes an input and polls with until() for the source's state to follow. cancelChildren at the
 * end stops the watchers that load started, which would otherwise keep runBlocking from returning.
 */
package app.calendar.usecase

import android.Manifest
import app.calendar.data2.CalendarRepositoryImpl
import app.calendar.data2.LocalEventSettingRepositoryImpl
import app.calendar.data2.ReceiptVerifierImpl
import app.common.PermissionChecker
import app.counsellor.CounsellorSubscriptionSource
import app.di.data.DatabaseProvider
import app.di.prefs.PreferencesModule
import app.di2.SyncModule
import app.repository.FortuneRepository
import app.storage2.StorageModule
import app.subscription.SubscriptionDetailWatcher
import app.subscription2.PurchaseHelper
import app.subscription2.SubscriptionHelper
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import com.evritro.totsuura.model.calendar.LocalEventSetting
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail
import devicestub.calendar.FakeCalendar
import di3.AppModule
import fortune.FortuneDataSource
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import pa.ContactsApi
import repository.AppLogger
import repository.LocalEventSettingRepository
import repository.ReceiptVerifier

/** C1/C3/C7/C8: the calendar tab's watch sources, resolved through Koin as the report asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarWatchKoinTest {

    /**
     * Backs observeState() of the fake repository; the fortune test assigns it to push a new state
     * into the source.
     */
    private val fortunes = MutableStateFlow(FortuneRepository.State())
    /**
     * The two days every source is loaded with; the key order of each result must match this list.
     */
    private val days = listOf(LocalDate.of(2024, 5, 1), LocalDate.of(2024, 5, 2))

    private val definitions = module {
        single<PermissionChecker>(definition = DatabaseProvider)
        single<AppLogger> { CalendarRepositoryImpl(get(), get(), get()) }
        single<FortuneDataSource> {
            object : FortuneDataSource {
                override suspend fun getHolidays(fromYear: Int, toYear: Int) = emptyMap<LocalDate, List<String>>()
            }
        }
        // The server stand-in is not needed: with no purchases nothing is verified.
        single<ContactsApi> {
            // A dynamic proxy gives every ContactsApi method the same throwing handler, so any
            // call fails the test.
            Proxy.newProxyInstance(ContactsApi::class.java.classLoader, arrayOf(ContactsApi::class.java)) { _, _, _ ->
                error("not called")
            } as ContactsApi
        }
        single<FortuneRepository> {
            object : FortuneRepository {
                override fun observeState() = fortunes
                /**
                 * Every day gets an empty list, so fortunes appear only through the state flow.
                 */
                override suspend fun fetchFortunes() = days.associateWith { listOf<CalendarFortune>() }
                override fun clear() = Unit
                override suspend fun requestFortune(product: FortuneProduct) = error("not called")
            }
        }
        single { PurchaseHelper(get(), get(), get()) }
        single { SubscriptionHelper(get()) }
        single<ReceiptVerifier> { ReceiptVerifierImpl(get()) }
        single<LocalEventSettingRepository> { LocalEventSettingRepositoryImpl(get()) }
        // The sources are factories, so each get() builds a new one over the shared singletons.
        factory<FortuneSource> { CalendarFortuneWatchUseCaseImpl(get()) }
        factory<LocalEventSource> { LocalEventsWatchUseCaseImpl(get(), get()) }
        factory<ScheduleEventSource> { ScheduleEventsWatchUseCaseImpl(get(), get()) }
        factory<CounsellorSubscriptionSource> { SubscriptionDetailWatcher(get()) }
    }

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PreferencesModule.module, StorageModule.cacheModule, SyncModule.module, AppModule.appModule, definitions)
    }.koin

    @After
    fun tearDown() = stopKoin()

    /**
     * Yields to the coroutines that load started until the condition holds; after 10_000 ms,
     * withTimeout throws and fails the test.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(10_000) {
        while (!condition()) yield()
    }

    @Test
    fun localEventsFollowTheSavedSetting() = runBlocking {
        val source = koin.get<LocalEventSource>()
        source.load(days, this)
        source.fetchCalendars()
        // calendars holds a nullable wrapper whose value is the per-day map; both must be present
        // after the fetch.
        assertEquals(days, source.calendars.value!!.value!!.keys.toList())
        val off = LocalEventSetting(isEnabledLuck = false, isEnabledSixLabel = true, isEnabledMoon = false, isEnabledSeason = true)
        koin.get<LocalEventSettingRepository>().save(off)
        // The saved setting reaches the source through the repository, with no second fetch.
        until { source.calendars.value!!.value!!.values.all { it.setting == off } }
        // A fresh LocalEventSettingRepositoryImpl over the same dependency reads the saved value,
        // so the value is stored and not only kept in the singleton.
        assertEquals(off, LocalEventSettingRepositoryImpl(koin.get()).settings().value)
        coroutineContext.cancelChildren()
    }

    @Test
    fun scheduleEventsNeedTheCalendarPermission() = runBlocking {
        FakeCalendar.register()
        val source = koin.get<ScheduleEventSource>()
        source.load(days, this)
        source.fetchCalendars()
        // Without calendar permission the fetch yields an empty map instead of the two days.
        assertEquals(emptyMap<LocalDate, Any>(), source.calendars.value!!.value)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Emitting true on the channel buffer starts a new read, now with permission granted.
        koin.get<sync.channel.ChannelHolder>().buffer.emit(true)
        until { source.calendars.value!!.value!!.keys.toList() == days }
        coroutineContext.cancelChildren()
    }

    @Test
    fun fortunesComeFromTheFetchAndTheRepositoryState() = runBlocking {
        val source = koin.get<FortuneSource>()
        source.load(days, this)
        source.fetchCalendars()
        assertEquals(days, source.calendars.value!!.value!!.keys.toList())
        val fortune = CalendarFortune.of(days[0], Counsellor.HOSHI, "text", CalendarFortune.Type.MY, "me", "you")
        // Only the first day gets a fortune; the second keeps the empty list from fetchFortunes().
        fortunes.value = FortuneRepository.State(mapOf(days[0] to listOf(fortune)))
        until { source.calendars.value!!.value!![days[0]] == listOf(fortune) }
        assertFalse(source.calendars.value!!.isLoading)
        assertEquals(emptyList<CalendarFortune>(), source.calendars.value!!.value!![days[1]])
        coroutineContext.cancelChildren()
    }

    @Test
    fun subscriptionDetailWithoutPurchasesIsEmpty() = runBlocking {
        val source = koin.get<CounsellorSubscriptionSource>()
        // With no purchases the fetch succeeds with the empty detail, and the flow holds the same
        // value.
        assertEquals(Try.Success(CounsellorSubscriptionDetail.empty), source.fetchSubscriptionDetail())
        assertEquals(CounsellorSubscriptionDetail.empty, source.subscriptionDetailFlow().value)
    }
}
