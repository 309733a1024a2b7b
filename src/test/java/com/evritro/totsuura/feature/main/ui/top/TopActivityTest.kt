/*
 * Robolectric tests that start TopActivity the way a user would and follow its first screens. They
 * cover the tutorial and the calendar permission, the force-update dialog, notice popups, tab
 * switching, error snackbars and the profile sheet that comes before Subs. serve copies the
 * backend's default data into a new folder, overwrites chosen files and points
 * Host.backend.dataDir at that folder, so each test controls what the server returns. The backend
 * is shared, so tearDown sets dataDir back to the defaults and stops Koin before the next
 * Host.start.
 */
package com.evritro.totsuura.feature.main.ui.top

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ScreenName
import app.databinding.TabItemBinding
import androidx.viewpager2.widget.ViewPager2
import app.profile.setting.ProfileSettingDialogFragment
import app.repository.CalendarToggleRepository
import settings.NotificationSettings
import app.store.TutorialStore
import backend.BackendStandIn
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.setting.ui.web.SettingWebViewFragment
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealActivity
import com.evritro.totsuura.model.fortune.Counsellor
import com.google.android.material.button.MaterialButton
import id.CalendarFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import start.Host
import start.settle
import start.texts
import java.io.File
import java.nio.file.Files

/** The manifest's App and launcher TopActivity, as a user starts them (S1, S3-S9). */
@RunWith(RobolectricTestRunner::class)
class TopActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reads Host.backend once before any test; only the read matters, the value is
            // discarded.
            Host.backend
        }
    }

    @Before
    fun setUp() = Host.start()

    @After
    fun tearDown() {
        // serve repoints the shared backend, so its data folder is reset here; otherwise a test's
        // files would leak into the tests after it.
        Host.backend.dataDir = BackendStandIn.defaultDataDir()
        stopKoin()
    }

    /** Lets the app's IO threads (server, billing) answer and the main looper run what they post. */

    private fun launch(): TopActivity =
        Robolectric.buildActivity(TopActivity::class.java).setup().get().also { settle() }

    /** The stand-in server answers from the default data with these files replaced. */
    private fun serve(vararg files: Pair<String, String>) {
        // A fresh temporary folder for each call, so tests never write into the default data.
        val dir = Files.createTempDirectory("backend").toFile()
        BackendStandIn.defaultDataDir().listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        // Files named here overwrite the copied defaults; if a name is passed twice, the later
        // text wins.
        files.forEach { (name, text) -> File(dir, name).writeText(text) }
        Host.backend.dataDir = dir
    }

    /**
     * Returns the most recent AlertDialog that is still showing and whose message equals the given
     * string resource, or null when none matches.
     */
    private fun shownDialog(message: Int): AlertDialog? {
        val text = RuntimeEnvironment.getApplication().getString(message)
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == text
        }
    }

    /**
     * The tab item's selectedIcon is used as the tab's dot; it defaults to the Setting tab.
     */
    private fun dot(activity: TopActivity, item: Int = R.id.settingItem) =
        DataBindingUtil.findBinding<TabItemBinding>(activity.findViewById(item))!!.selectedIcon

    @Test
    fun freshStartShowsTheTutorialOverTheCalendarTabThenAsksForTheCalendar() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch()
        val calendar = activity.supportFragmentManager.findFragmentByTag("CALENDAR")
        // The calendar tab shows under the tutorial on a fresh start.
        assertTrue(calendar is CalendarFragment && calendar.isVisible)
        listOf(R.id.calendarItem, R.id.fortuneItem, R.id.subsItem, R.id.entryItem, R.id.settingItem)
            .forEach { assertTrue(activity.findViewById<ViewGroup>(it).isShown) }
        // The served notices are unread: the Setting tab carries its dot (S4).
        assertTrue(dot(activity).isShown)

        // ViewPager2's first child is its internal RecyclerView, which gives access to each page's
        // view holder.
        val pager = activity.findViewById<ViewGroup>(R.id.tutorialContainer).findViewById<ViewPager2>(R.id.viewPager)
        // Each of the four pages has exactly one MaterialButton (single() fails otherwise);
        // pressing the last one removes the tutorial fragment.
        repeat(4) { page ->
            val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView as ViewGroup
            (0 until item.childCount).map { item.getChildAt(it) }.filterIsInstance<MaterialButton>().single().performClick()
            settle()
        }
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.tutorialContainer))

        // The calendar permission is requested only after the tutorial has closed.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)))
        // Robolectric does not answer the request by itself, so the test grants the permissions
        // and passes the result back by hand.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
        )
        settle()
        val calendars = app.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)!!
        // Once access is granted, the app has created exactly one calendar.
        assertEquals(1, calendars.use { it.count })

        // The next start goes straight to the main screen.
        assertNull(launch().supportFragmentManager.findFragmentById(R.id.tutorialContainer))
    }

    @Test
    fun aNewerServerVersionShowsTheForceUpdateDialog() {
        // The server reports android_version_code 2.
        serve("version.json" to """{"status":"OK","android_version_code":2,"android_version_name":"2.0"}""")
        launch()
        val dialog = shownDialog(R.string.force_update_description)
        assertNotNull(dialog)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leaves the dialog showing, so the update prompt cannot be dismissed.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun afterTheTutorialTheImportantNoticeAndTheFreeTrialPopupShow() {
        // The important notice applies to Android versions 1 through 99, so it matches the device
        // under test.
        serve(
            "notices.json" to """{"notices":[],"importantNotices":[
              {"id":5,"title":"Maintenance","message":"Down tonight","osVersion":{"android":{"min":1,"max":99}}}]}"""
        )
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val activity = launch()
        // With the default version data, no force-update dialog shows.
        assertNull(shownDialog(R.string.force_update_description))
        // The notices list is empty, so the Setting tab has no dot.
        assertFalse(dot(activity).isShown)

        val notice = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single {
            it.findViewById<TextView>(android.R.id.message)?.text == "Down tonight"
        }
        // The negative button is the "don't show" choice, which the next launch checks.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The free-trial popup shows only after the notice is dismissed; its positive button
        // starts the appeal page for NORIKO.
        val popup = shownDialog(R.string.notice_popup_message)!!
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val appeal = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionAppealActivity::class.java.name, appeal.component!!.className)
        assertEquals(Counsellor.NORIKO, appeal.getSerializableExtra("counsellor_key"))

        // "Don't show" keeps the notice away on the next start.
        ShadowDialog.reset()
        launch()
        assertFalse(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text == "Down tonight" })
    }

    @Test
    fun importantNoticeDetailOpensItFromTheSettingTabsNoticeList() {
        val url = "https://fortune-cdn.example/notices/5.html"
        // The same id 5 is used in both lists, so opening the important notice also marks the
        // listed notice as read.
        serve(
            "notices.json" to """{"notices":[{"id":5,"title":"Maintenance","detailUrl":"$url","date":"2026/12/01",
              "osVersion":{"android":{"min":1,"max":99}}}],
              "importantNotices":[{"id":5,"title":"Maintenance","message":"Down tonight","osVersion":{"android":{"min":1,"max":99}}}]}"""
        )
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val activity = launch()
        assertTrue(dot(activity).isShown)
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.findViewById<TextView>(android.R.id.message)?.text == "Down tonight" }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // The Setting tab went through its notice list to the notice's page, and the notice is read.
        val setting = activity.supportFragmentManager.fragments.single { it.id == R.id.container && it.isVisible }
        assertEquals("SETTING", setting.tag)
        // The Setting fragment has a single child, and that child's primary navigation fragment is
        // the page now shown.
        val page = setting.childFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment!!
        assertTrue(page is SettingWebViewFragment)
        assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The notice has been read, so the dot is gone.
        assertFalse(dot(activity).isShown)
    }

    /** S1: a tab's error shows in the main screen's snackbar (here the Entry page failing to load). */
    @Test
    fun aTabsErrorShowsInTheSnackbar() {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val activity = launch()
        activity.findViewById<View>(R.id.entryItem).performClick()
        settle()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://fortune-api.example/entry")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Calls onReceivedError directly with a host-lookup failure; no page is actually loaded.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
        settle()
        // snackbar_text is the Material snackbar's text view, found from the activity's root.
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.message_error_unknown), text.text.toString())
    }

    /** S3, S4: the entry hint; each tab's host; Fortune lists the served products, records its screen view and clears its dot. */
    @Test
    fun selectingATabShowsItsHostOverTheOthersAndSubsAsksForAProfileFirst() {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        GlobalContext.get().get<CalendarToggleRepository>().setEnabled(true)
        // Both toggles are stored before launch, so the activity reads them when it starts.
        GlobalContext.get().get<NotificationSettings>().setEnabled(true)
        val activity = launch()
        // The Fortune tab starts with its dot, which opening the tab clears.
        assertTrue(dot(activity, R.id.fortuneItem).isShown)
        // The entry hint balloon shows while its flag is stored, and hides when tapped.
        val hint = activity.findViewById<ViewGroup>(R.id.message).getChildAt(0)
        assertTrue(hint.isShown)
        hint.performClick()
        settle()
        assertFalse(hint.isShown)
        // The loop ends on the Calendar tab, and each step expects exactly one visible fragment in
        // the container.
        for ((item, tag) in listOf(R.id.fortuneItem to "FORTUNE", R.id.entryItem to "ENTRY", R.id.settingItem to "SETTING", R.id.calendarItem to "CALENDAR")) {
            activity.findViewById<View>(item).performClick()
            settle()
            val shown = activity.supportFragmentManager.fragments.filter { it.id == R.id.container && it.isVisible }
            assertEquals(listOf(tag), shown.map { it.tag })
            if (tag == "FORTUNE") {
                // The first counsellor's free entry, then its served product with the store's price.
                val shownTexts = texts(shown.single().requireView())
                assertTrue(shownTexts.containsAll(listOf("転生占い", "HOSHIの運命鑑定", "￥1,200")))
                // ShadowLog keeps the app's Log calls, so the screen-view record is matched by its
                // message.
                assertTrue(ShadowLog.getLogs().any { it.msg == "trackScreen: ${ScreenName.FORTUNE}" })
                assertFalse(dot(activity, R.id.fortuneItem).isShown)
            }
        }
        // With no profile stored, tapping Subs shows ProfileSettingDialogFragment (tag
        // "TopActivity") instead of switching tabs.
        activity.findViewById<View>(R.id.subsItem).performClick()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TopActivity") is ProfileSettingDialogFragment)
        // Once the sheet saves a profile, Subs is selected.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.editText).text = "Hanako"
        sheet.findViewById<View>(R.id.subtitleText).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        sheet.findViewById<View>(R.id.saveButton).performClick()
        settle()
        val shown = activity.supportFragmentManager.fragments.filter { it.id == R.id.container && it.isVisible }
        // Only after the save does the Subs tab become the visible one.
        assertEquals(listOf("SUBS"), shown.map { it.tag })
    }
}
