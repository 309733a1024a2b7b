/*
 * Drives the profile-setting bottom sheet in a Robolectric FragmentActivity. Koin holds the real
 * preferences module and profile repositories, plus a feed that counts refreshes. One test fills
 * in a name and birthday for the user's own profile and saves it. It then checks the fragment
 * result, the single calendar refresh, the active profile in the holder, the stored name and the
 * closed sheet. The other test opens the partner sheet and cancels it, which delivers a null
 * profile and stores and refreshes nothing. Each test starts its own Koin and stops it in
 * tearDown.
 */
package app.profile.setting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.calendar.data.AppPrefs
import app.calendar.data2.ProfileRepositoryImpl
import app.di.prefs.PreferencesModule
import app.profile.store.ProfileStore
import app.profile.store.ProfileStoreAdapter
import app.profile2.ProfileObserver
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import com.evritro.totsuura.R
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import di.viewmodels.ProfileSettingViewModelDefinition
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import repository.ProfileHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileSettingDialogFragmentTest {

    /**
     * Counts refresh calls so the tests can tell whether saving triggered a calendar reload. Every
     * other member does nothing or returns a fresh idle flow.
     */
    private class CountingFeed : CalendarFeed {
        var refreshes = 0
        override fun subscribe(scope: CoroutineScope) {}
        override suspend fun refresh() { refreshes++ }
        override fun clear() {}
        override fun globalError() = MutableStateFlow<Throwable?>(null)
        override fun isLoading() = MutableStateFlow(false)
    }

    /**
     * Bound below as a single, so the count the sheet produces is the one the tests read.
     */
    private val feed = CountingFeed()

    /** The definitions the sheet needs, as the report asks the app's modules to hold them. */
    private val koin = startKoin {
        // JUnit builds a new test instance for each test, so Koin starts once per test. tearDown
        // must stop it, because starting Koin while it is already running throws.
        androidContext(RuntimeEnvironment.getApplication())
        modules(PreferencesModule.module, module {
            // A single, so the sheet and the assertions share one holder and the test can read the
            // active profile the sheet set.
            single<ProfileHolder> { ProfileRepositoryImpl(get()) }
            // Factories give each request a new store; their state must therefore live in the
            // shared preferences or the holder.
            factory<ProfileRepository> { ProfileStore(get()) }
            factory<ProfileObserver> { ProfileStoreAdapter(get()) }
            single<CalendarFeed> { feed }
            viewModel(definition = ProfileSettingViewModelDefinition)
        })
    }.koin

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the tasks queued on Robolectric's paused main looper, letting text watchers, dialogs
     * and result delivery take effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savingMyProfileStoresItRefreshesTheCalendarAndReturnsIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the sheet's views inflate with the app's attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        var result: Profile? = null
        var delivered = false
        // The listener is registered before the sheet is shown, so a result sent on save or cancel
        // is not missed.
        activity.supportFragmentManager.setFragmentResultListener("profile_key", activity) { _, bundle ->
            delivered = true
            result = bundle.getSerializable("profile") as Profile?
        }
        ProfileSettingDialogFragment.newInstance("profile_key", ProfileType.MY)
            .show(activity.supportFragmentManager, null)
        idle()

        val sheet = ShadowDialog.getLatestDialog()
        // The root is captured now because the sheet is dismissed on save, after which its
        // attachment can only be checked through this reference.
        val root = sheet.findViewById<View>(R.id.emptyText).rootView
        assertEquals("あなたのプロフィール", sheet.findViewById<TextView>(R.id.emptyText).text.toString())
        // The counter shows typed length over the 20-character limit.
        assertEquals("0/20", sheet.findViewById<TextView>(R.id.countText).text.toString())
        val save = sheet.findViewById<View>(R.id.saveButton)
        // Saving starts disabled with both fields empty.
        assertFalse(save.isEnabled)

        sheet.findViewById<TextView>(R.id.editText).text = "Hanako"
        idle()
        // Six characters give "6/20"; save stays disabled because there is still no birthday.
        assertEquals("6/20", sheet.findViewById<TextView>(R.id.countText).text.toString())
        assertFalse(save.isEnabled)

        // The birthday picker opens at 1990-01-01 when no birthday is set.
        sheet.findViewById<View>(R.id.subtitleText).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 0 is January.
        assertEquals(1990, picker.datePicker.year)
        assertEquals(0, picker.datePicker.month)
        assertEquals(1, picker.datePicker.dayOfMonth)
        // Confirming the picker writes the chosen date back to the sheet.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1990年1月1日", sheet.findViewById<TextView>(R.id.titleText).text.toString())
        // With both a name and a birthday, save is enabled.
        assertTrue(save.isEnabled)

        save.performClick()
        idle()
        // The result profile equals the typed name with the picked date.
        val expected = Profile("Hanako", LocalDate.of(1990, 1, 1))
        assertTrue(delivered)
        assertEquals(expected, result)
        // One refresh proves the calendar feed reloaded exactly once on save.
        assertEquals(1, feed.refreshes)
        assertEquals(expected, koin.get<ProfileHolder>().activeProfiles.value)
        assertEquals("Hanako", koin.get<AppPrefs>().myProfileName)
        // Saving the user's own profile leaves allProfiles unset.
        assertNull(koin.get<ProfileHolder>().allProfiles.value)
        // A detached root means the sheet was dismissed after saving.
        assertFalse(root.isAttachedToWindow)
    }

    @Test
    fun partnerSheetShowsItsTitleAndCancelReturnsNothingStored() {
        // A profile is already active in the holder; the partner sheet still opens with save
        // disabled, and cancelling must not change what is stored.
        koin.get<ProfileHolder>().onProfileSelected(Profile("Me", LocalDate.of(1985, 5, 5)))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        var delivered = false
        var result: Profile? = null
        activity.supportFragmentManager.setFragmentResultListener("partner_key", activity) { _, bundle ->
            delivered = true
            result = bundle.getSerializable("profile") as Profile?
        }
        ProfileSettingDialogFragment.newInstance("partner_key", ProfileType.PARTNER)
            .show(activity.supportFragmentManager, null)
        idle()

        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("お相手のプロフィール", sheet.findViewById<TextView>(R.id.emptyText).text.toString())
        assertFalse(sheet.findViewById<View>(R.id.saveButton).isEnabled)
        sheet.findViewById<View>(R.id.cancelButton).performClick()
        idle()
        // Cancel still delivers a result, but with no profile in it.
        assertTrue(delivered)
        assertNull(result)
        // Cancelling triggers no refresh.
        assertEquals(0, feed.refreshes)
        assertNull(koin.get<ProfileHolder>().allProfiles.value)
    }
}
