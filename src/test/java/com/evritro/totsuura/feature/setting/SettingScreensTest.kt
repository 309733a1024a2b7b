/*
 * Drives the real TopActivity under Robolectric from a cold start to each screen behind the
 * Setting tab, tapping views by their shown text. Host.backend is touched once per class,
 * Host.start runs before each test and Koin is stopped after it. openSettingTab marks the tutorial
 * shown, builds the activity and selects the tab. The setting, screen and title getters read the
 * fragment tree again on every access, so after a tap they describe the new destination. The tests
 * then check toolbar titles, loaded URLs, stored preferences and calendar state.
 */
package com.evritro.totsuura.feature.setting

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.ProfileBinding
import app.calendar.data.AppPrefs
import app.store.TutorialStore
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.main.ui.top.TopActivity
import com.evritro.totsuura.feature.setting.ui.about.SettingAboutAppFragment
import com.evritro.totsuura.feature.setting.ui.calendar.customize.SettingCalendarCustomizeFragment
import com.evritro.totsuura.feature.setting.ui.calendar.week.SettingCalendarWeekFragment
import com.evritro.totsuura.feature.setting.ui.policy.SettingPolicyFragment
import com.evritro.totsuura.feature.setting.ui.web.SettingWebViewFragment
import calendar.source.LoadingReader
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.AppLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import start.Host
import start.draws
import start.besideText
import start.find
import start.settle
import start.tap
import start.texts

/** The Setting tab's screens after its top (T1-T7), reached from the app's start as a user taps. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reading the property once before any test means whatever its initialisation does has
            // happened before the first setUp.
            Host.backend
        }
    }

    @Before
    fun setUp() = Host.start()

    /**
     * Koin keeps a single global context, so it is stopped after each test to let the next
     * Host.start begin again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Assigned only by openSettingTab. Every getter below throws if a test reads them before
     * opening the tab.
     */
    private lateinit var activity: TopActivity


    /** Starts the app past its tutorial and selects the Setting tab. */
    private fun openSettingTab() {
        // The store comes from the Koin context that setUp started, so this works only after
        // setUp.
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        activity = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.settingItem).performClick()
        settle()
    }

    /**
     * single throws unless exactly one fragment in the container is visible. Fragments in the same
     * container that are hidden are skipped by the isVisible filter.
     */
    private val setting: Fragment
        get() = activity.supportFragmentManager.fragments.single { it.id == R.id.container && it.isVisible }

    /** The screen the Setting tab's nav host shows. */
    private val screen: Fragment
        get() = setting.childFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment!!

    /**
     * The toolbar belongs to the Setting fragment, not to the destination, so one toolbar's title
     * is checked across every screen.
     */
    private val title: CharSequence?
        get() = setting.requireView().findViewById<Toolbar>(R.id.toolbar).title

    private fun tap(text: Int) = tap(activity.getString(text))

    /** Taps the row showing [text] on the shown screen, as a finger would (its clickable row). */
    private fun tap(text: String) = tap(screen.requireView(), text)

    /** The switch on the row titled [title]. */
    private fun switchOf(title: String) = besideText<CompoundButton>(screen.requireView(), title)

    /**
     * The last URL the current screen's WebView was asked to load, as recorded by Robolectric's
     * shadow.
     */
    private fun shownUrl() = shadowOf(screen.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** T1: the profile header's MY and PARTNER buttons show above its card and switch whose profile it shows. */
    @Test
    fun theProfileHeaderSwitchesBetweenMyAndPartner() {
        // The profiles are stored before the tab opens, so the header shows them from its first
        // draw.
        GlobalContext.get().get<AppPrefs>().apply {
            myProfileName = "Hanako"
            myProfileBirthday = LocalDate.of(1990, 1, 1)
            partnerProfileName = "Taro"
            partnerProfileBirthday = LocalDate.of(1989, 6, 2)
        }
        openSettingTab()
        // find returns the view showing the stored name, and findBinding resolves the binding of
        // the layout it belongs to, which yields the whole header.
        val header = DataBindingUtil.findBinding<ProfileBinding>(find(screen.requireView(), "Hanako")!!)!!
        assertTrue(draws(header.leftButton) && draws(header.rightButton))
        // The card's top must sit at or below the lower of the two buttons' bottoms, so neither
        // button overlaps the card.
        assertTrue(header.container.top >= maxOf(header.leftButton.bottom, header.rightButton.bottom))
        header.rightButton.performClick()
        settle()
        assertEquals("Taro", header.nameText.text.toString())
        header.leftButton.performClick()
        settle()
        assertEquals("Hanako", header.nameText.text.toString())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheCounsellorsPage() {
        openSettingTab()
        assertEquals(activity.getString(R.string.setting), title)
        // The About row swaps the toolbar title from the Setting title to the About title.
        tap(R.string.about_app)
        assertTrue(screen is SettingAboutAppFragment)
        assertEquals(activity.getString(R.string.about_app), title)
        assertTrue(texts(screen.requireView()).containsAll(listOf(activity.getString(R.string.version_info), "1.12.0")))
        tap(R.string.hoshi)
        assertTrue(screen is SettingWebViewFragment)
        // This page loads the string resource as it stands, with no prefix added.
        assertEquals(activity.getString(R.string.url_profile_hoshi), shownUrl())
    }

    @Test
    fun policiesOpenTheirPagesInTheWebView() {
        openSettingTab()
        tap(R.string.about_policies)
        assertTrue(screen is SettingPolicyFragment)
        assertEquals(activity.getString(R.string.about_policies), title)
        tap(R.string.terms)
        assertTrue(screen is SettingWebViewFragment)
        // Unlike the About link, the terms page is loaded as a fixed content base followed by the
        // url_terms string.
        assertEquals("https://content.example/app/" + activity.getString(R.string.url_terms), shownUrl())
    }

    /** T9, T4: the notice rows carry the unread mark until all are marked read; a row opens the web view with its title. */
    @Test
    fun theNoticeListMarksAllReadAndTheWebViewShowsTheTitleItIsHanded() {
        openSettingTab()
        tap(R.string.notice)
        // The ImageView beside the notice's title is the unread mark. It is drawn before anything
        // is marked read.
        assertTrue(draws(besideText<ImageView>(screen.requireView(), "Autumn calendar update")))
        tap(R.string.mark_all_read)
        assertFalse(besideText<ImageView>(screen.requireView(), "Autumn calendar update").isShown)
        assertEquals(activity.getString(R.string.message_mark_all_read), ShadowToast.getTextOfLatestToast())
        tap("Autumn calendar update")
        assertTrue(screen is SettingWebViewFragment)
        assertEquals("Autumn calendar update", title)
    }

    @Test
    fun customizeSwitchesChangeWhatTheCalendarShowsAndWeekStartIsChosen() {
        openSettingTab()
        val prefs = GlobalContext.get().get<AppPrefs>()
        tap(R.string.calendar_customize)
        assertTrue(screen is SettingCalendarCustomizeFragment)
        // The six-day label preference is on before the switch is touched.
        assertTrue(prefs.isEnabledLocalEventSixLabel)
        // The six-day label switch (T5) is stored off.
        switchOf(activity.getString(R.string.six_label)).performClick()
        settle()
        assertFalse(prefs.isEnabledLocalEventSixLabel)
        // Week start (T6): Monday is chosen, and the customize screen and the calendar follow it.
        tap(R.string.start_day_of_week)
        assertTrue(screen is SettingCalendarWeekFragment)
        assertEquals(activity.getString(R.string.start_day_of_week), title)
        tap(R.string.monday)
        // The LoadingReader bound in Koin reports loading right after Monday is chosen.
        assertTrue(GlobalContext.get().get<LoadingReader>().loading().value)
        assertTrue(prefs.isStartWeekMonday)
        // A check mark is drawn only beside the chosen day: Monday's is shown and Sunday's is
        // hidden.
        assertTrue(draws(besideText<ImageView>(screen.requireView(), activity.getString(R.string.monday))))
        assertFalse(besideText<ImageView>(screen.requireView(), activity.getString(R.string.sunday)).isShown)
    }

    @Test
    fun calendarSettingTogglesTheAppCalendarAndDeletesItAfterTheSheetAsks() {
        // Both calendar permissions are granted through the shadow application before the activity
        // starts, so the calendar setting screen can be reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        openSettingTab()
        val calendars = GlobalContext.get().get<AppLogger>()
        // setupCalendar runs before fetching so that exactly one app-default calendar exists.
        // single throws on zero or on several.
        runBlocking { calendars.setupCalendar() }
        val appCalendar = runBlocking { calendars.fetchCalendars() }.single { it.isAppDefault }
        tap(R.string.calendar_customize)
        tap(R.string.calendar_setting)
        assertTrue(screen is SettingTelriRioFragment)
        assertEquals(activity.getString(R.string.calendar_setting), title)
        // Its switch hides the app calendar's events from the calendar.
        switchOf(appCalendar.name).performClick()
        settle()
        assertFalse(runBlocking { calendars.fetchCalendars() }.single { it.isAppDefault }.visible)
        // Deleting asks in the sheet first, then the snackbar says it is done.
        tap(R.string.delete_default_calendar)
        // The sheet is the latest dialog shown. Its delete view confirms, and only then is the
        // calendar removed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        settle()
        assertTrue(runBlocking { calendars.fetchCalendars() }.none { it.isAppDefault })
        assertTrue(texts(activity.findViewById(R.id.snackbarContainer))
            .contains(activity.getString(R.string.message_notify_delete_done_default_calendar)))
    }
}
