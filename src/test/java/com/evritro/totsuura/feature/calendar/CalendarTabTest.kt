/*
 * Runs the Calendar tab from a full TopActivity launch with two saved profiles, a shown tutorial
 * and calendar permission. Events are seeded into the device calendar provider, and the backend
 * serves files from a data directory the tests may swap. Helpers walk the fragment and view trees
 * to reach the month grid's day bindings, the list page's RecyclerView and its Epoxy models. The
 * tests then check cells, rows, dialogs, started intents, retries and the week panel. Each test
 * starts Koin through Host and ends by restoring the data directory and stopping Koin.
 */
package com.evritro.totsuura.feature.calendar

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.binding.MonthDayBinding
import app.calendar.data.AppPrefs
import app.store.TutorialStore
import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthFragment
import com.evritro.totsuura.feature.main.ui.top.TopActivity
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.widget.TextView
import app.calendar.binding.ScheduleItemBinding
import app.calendar.ui.MonthPagerAdapter
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment
import app.calendar.binding.DayListItemBinding
import app.calendar.epoxy.DayListCellFortuneModel
import app.calendar.epoxy.DayListCellHolidayModel
import app.calendar.epoxy.DayListCellModel
import app.calendar.epoxy.DayListCellScheduleModel
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.source.MonthTemplateReader
import java.util.TimeZone
import app.ui.ext.addErrorItem
import app.ui.models.ErrorModel
import backend.BackendStandIn
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import start.texts
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import repository.AppLogger
import start.Host
import start.draws
import start.settle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

/** The Calendar tab from the app's start, as a user with a saved profile and the calendar permission sees it (C1-C8). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CalendarTabTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reading the property once before any test gets the backend going for the class.
            Host.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, so every check in a test uses the same date.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        Host.start()
        // The tutorial is marked as shown before any activity starts.
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        // Both profiles are saved before launch, so the tab opens as it does for a user with a
        // saved profile.
        GlobalContext.get().get<AppPrefs>().apply {
            myProfileName = "Hanako"
            myProfileBirthday = LocalDate.of(1990, 1, 1)
            partnerProfileName = "Taro"
            partnerProfileBirthday = LocalDate.of(1989, 6, 2)
        }
        // Permissions are granted before launch; the permission test denies them again after
        // launch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @After
    fun tearDown() {
        // Restored here because some tests point the backend at a temporary directory.
        Host.backend.dataDir = BackendStandIn.defaultDataDir()
        stopKoin()
    }


    /** Lets time pass with frames drawn, as a device does; the week panel's MotionLayout moves only while it draws. */
    private fun frames(activity: TopActivity) {
        // The bitmap matches the decor view's size, so each draw covers the whole window.
        val canvas = Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Twenty rounds, each settling and then drawing, give the MotionLayout frames in which to
        // advance its transition.
        repeat(20) {
            settle()
            activity.window.decorView.draw(canvas)
        }
        settle()
    }

    private fun launch(): TopActivity =
        Robolectric.buildActivity(TopActivity::class.java).setup().get().also { settle() }

    /** A device calendar (read-only ones hold holidays) with one event on [day]; returns the event's id. */
    private fun addEvent(calendar: String, access: Int, title: String, day: LocalDate, hour: Int = 12): Long {
        // Inserting a calendar row needs the sync-adapter caller flag along with the account name
        // and type, as CalendarContract requires.
        val asSyncAdapter = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "device")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        // The insert returns the new row's URI, whose last segment is its id.
        val calendarId = app.contentResolver.insert(asSyncAdapter, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendar)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "device")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            // CAL_ACCESS_READ makes a read-only calendar, which is how holidays are seeded;
            // CAL_ACCESS_OWNER makes the user's own calendar.
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, access)
            put(CalendarContract.Calendars.VISIBLE, 1)
        })!!.lastPathSegment!!.toLong()
        // The event starts on the hour in the system zone, so a test that changes the default zone
        // changes the stored instant.
        val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            // Each event lasts one hour (3,600,000 ms).
            put(CalendarContract.Events.DTEND, start + 3_600_000)
            put(CalendarContract.Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        })!!.lastPathSegment!!.toLong()
    }

    /**
     * Depth-first, with each fragment listed before its children, so nested pages inside the tab
     * host are found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Pre-order flattening of the view tree, starting with the root itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The day cells of the month page of [month]. */
    private fun monthCells(activity: TopActivity, month: YearMonth = YearMonth.now()): List<MonthDayBinding> {
        // Neighbour pages may exist, but only the resumed page of the requested month is taken;
        // single throws if none or several match.
        val page = fragments(activity.supportFragmentManager).filterIsInstance<MonthFragment>()
            .single { it.isResumed && it.viewModel.data.value.value?.template?.month == month }
        // The first RecyclerView found in the page is taken as the day grid.
        val grid = views(page.requireView()).filterIsInstance<RecyclerView>().first()
        // Only children bound as month day cells are kept; any other child is dropped.
        return (0 until grid.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(grid.getChildAt(it)) as? MonthDayBinding }
    }

    /** C1, C7, C8: the month page's cells show today, device events, holidays, moon phases, lucky badges and the day fortunes; a week-start change remakes the page. */
    @Test
    fun theMonthGridShowsEachDayWithItsMarks() {
        // Today gets a holiday from a read-only calendar and an event from an owned calendar.
        addEvent("Holidays", CalendarContract.Calendars.CAL_ACCESS_READ, "休日", today)
        addEvent("Mine", CalendarContract.Calendars.CAL_ACCESS_OWNER, "Lunch", today)
        val activity = launch()
        val cells = monthCells(activity)
        // 42 cells make six weeks of seven days.
        assertEquals(42, cells.size)
        val todayCell = cells.single { it.mDayInfo!!.template.date == today }
        assertTrue(draws(todayCell.todayIndicator) && draws(todayCell.scheduleView) && draws(todayCell.holidayView))
        // Only today's cell shows the today indicator.
        assertEquals(listOf(todayCell), cells.filter { it.todayIndicator.isShown })
        // The almanac's marks: at least four moon phases a page, and a badge on each lucky day.
        val moons = cells.filter { it.mDayInfo!!.localEvents.moonEvent != null }
        assertTrue(moons.size >= 4 && moons.all { it.moonIconView.isShown })
        // Every day that has lucky events must show at least one badge.
        cells.filter { it.mDayInfo!!.localEvents.luckyEvents.isNotEmpty() }.forEach { assertTrue(it.badgesView.childCount > 0) }
        // The served day fortunes tint their days; affinity ones carry the icon.
        val affinity = cells.filter { it.mDayInfo!!.hasAffinityFortune }
        assertTrue(affinity.isNotEmpty())
        // The icon shows on exactly the days that have an affinity fortune.
        assertEquals(affinity, cells.filter { it.extraIcon.isShown })
        assertTrue(affinity.all { draws(it.extraIcon) })
        // The tint lies over the page's own opaque light ground, not over the month's full colour behind the page.
        val ground = generateSequence(todayCell.root.parent as View) { it.parent as? View }.first { it.background != null }.background
        // Opaque means alpha 255; light means a luminance above 0.8.
        assertTrue(ground is ColorDrawable && Color.alpha(ground.color) == 255 && Color.luminance(ground.color) > 0.8f)

        // Week start set to Monday (as T6's switch does): the page already made is made again on the new template.
        GlobalContext.get().get<AppLogger>().setLoading(true)
        settle()
        // After the change, the first cell of the remade page falls on a Monday.
        assertEquals(DayOfWeek.MONDAY, monthCells(activity).first().mDayInfo!!.template.date.dayOfWeek)
    }

    private fun clickText(root: View, text: String) {
        // Takes the first shown TextView with exactly this text; first throws if there is none.
        var view: View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, since the text itself may not take clicks.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    /** The Epoxy models of the list page of the current month. */
    /** The list view's rows. */
    private fun listView(activity: TopActivity): RecyclerView {
        // Only the resumed list page is taken; single throws if none or several are resumed.
        val page = fragments(activity.supportFragmentManager).filterIsInstance<DayListFragment>().single { it.isResumed }
        return views(page.requireView()).filterIsInstance<RecyclerView>().first()
    }

    /**
     * The models the controller last built, in row order.
     */
    private fun listModels(activity: TopActivity): List<EpoxyModel<*>> =
        (listView(activity).adapter as EpoxyControllerAdapter).copyOfModels

    /** C3, C5, C8: the list view has a row a day with its fortune, holiday and schedule rows; a day row opens the day event info. */
    @Test
    fun theListViewShowsADayRowWithItsRowsAndOpensTheDayEventInfo() {
        addEvent("Holidays", CalendarContract.Calendars.CAL_ACCESS_READ, "休日", today)
        val activity = launch()
        // Switches to the list view by tapping its tab label.
        clickText(activity.window.decorView, app.getString(R.string.calendar_tab_list))
        val models = listModels(activity)
        assertTrue(models.none { it is ErrorModel })
        val days = models.filterIsInstance<DayListCellModel>().map { it.data!! }
        // One day model for each day of the current month.
        assertEquals(YearMonth.now().lengthOfMonth(), days.size)
        // The rows follow the days' counts, fortunes (from the served calendar) included.
        assertEquals(days.sumOf { it.itemCount }, models.size)
        val fortunes = models.filterIsInstance<DayListCellFortuneModel>()
        assertTrue(fortunes.isNotEmpty())
        // Fortune rows appear in the same order as the days' fortunes, flattened.
        assertEquals(days.flatMap { it.fortunes }, fortunes.map { it.data })
        // Only the seeded holiday appears as a holiday row.
        assertEquals(listOf("休日"), models.filterIsInstance<DayListCellHolidayModel>().map { it.data.title })

        // Tapping today's row shows its almanac events through the day event info controller.
        val todayRow = views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? DayListItemBinding }
            .first { it.contentModel?.template?.date == today }
        todayRow.actionButton.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The !! requires today to carry a six-label event.
        val sixLabel = days.single { it.template.date == today }.localEvents.sixLabelEvent!!
        // The dialog must show that event's style title resolved against the app.
        assertTrue(texts(dialog.window!!.decorView).contains(sixLabel.style.title.getString(app)))
    }

    /** C3 in a zone ahead of UTC: the list reads the month's device events from its first day's local midnight. */
    @Test
    fun anEventEarlyOnTheMonthsFirstDayShowsAheadOfUtc() {
        val zone = TimeZone.getDefault()
        // Tokyo is UTC+9; the finally block restores the previous default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            // The first day of the month the calendar currently shows.
            val firstDay = GlobalContext.get().get<MonthTemplateReader>().monthTemplates().value.month.atDay(1)
            // 01:00 in Tokyo is 16:00 UTC on the day before, so a range starting at UTC midnight
            // of the first day would miss this event.
            addEvent("Mine", CalendarContract.Calendars.CAL_ACCESS_OWNER, "Early", firstDay, hour = 1)
            val activity = launch()
            clickText(activity.window.decorView, app.getString(R.string.calendar_tab_list))
            // Exactly one schedule row, the early event.
            assertEquals(listOf("Early"), listModels(activity).filterIsInstance<DayListCellScheduleModel>().map { it.data.title })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** C3: when the list stops with a day's first row at its top, that day becomes the calendar's focused day. */
    @Test
    fun theListFocusesTheDayWhoseFirstRowStopsAtTheTop() {
        val activity = launch()
        clickText(activity.window.decorView, app.getString(R.string.calendar_tab_list))
        val days = listModels(activity).filterIsInstance<DayListCellModel>().map { it.data!! }
        val list = listView(activity)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(days.take(5).sumOf { it.itemCount }, 0)
        settle()
        // A one-pixel scroll produces a scroll that stops, which is when the list picks the
        // focused day.
        list.smoothScrollBy(0, 1)
        settle()
        // The day whose first row sits at the top becomes the focused day.
        assertEquals(days[5].template.date, GlobalContext.get().get<MonthTemplateReader>().monthTemplates().value.focusedDay)
    }

    /** C6: after a load error the banner shows it; a retry that succeeds clears it. */
    @Test
    fun theBannerRetriesAfterALoadErrorAndClearsIt() {
        val dir = Files.createTempDirectory("backend").toFile()
        // Copies every default file except calendar.json, so the calendar load fails.
        BackendStandIn.defaultDataDir().listFiles()!!.filter { it.name != "calendar.json" }.forEach { it.copyTo(File(dir, it.name)) }
        Host.backend.dataDir = dir
        val activity = launch()
        val error = app.getString(R.string.message_error_load)
        assertTrue(texts(activity.window.decorView).contains(error))
        // The default data is restored before the retry, so the retry succeeds.
        Host.backend.dataDir = BackendStandIn.defaultDataDir()
        // Tapping the error text triggers the retry.
        clickText(activity.window.decorView, error)
        assertFalse(texts(activity.window.decorView).contains(error))
    }

    /** C3's error row: addErrorItem gives the row an id, so Epoxy takes it into the list. */
    @Test
    fun theErrorRowIsTakenIntoTheList() {
        val controller = object : EpoxyController() {
            // Builds only an error row; the retry action is empty.
            override fun buildModels() = addErrorItem(IllegalStateException("boom")) {}
        }
        controller.requestModelBuild()
        // Exactly one model is in the adapter, and it is the error model.
        assertTrue(controller.adapter.copyOfModels.single() is ErrorModel)
    }

    /** C4, C7: tapping a day opens the week panel on its week with the day's rows; a device event opens in the calendar app; Back or a swipe down closes. */
    @Test
    fun tappingADayOpensTheWeekPanel() {
        val eventId = addEvent("Mine", CalendarContract.Calendars.CAL_ACCESS_OWNER, "Lunch", today)
        val activity = launch()
        // Tapping today's cell opens the week panel.
        monthCells(activity).single { it.mDayInfo!!.template.date == today }.rootLayout.performClick()
        // Frames are drawn so the panel's MotionLayout can run its opening transition.
        frames(activity)
        val panel = fragments(activity.supportFragmentManager).filterIsInstance<CalendarWeekFragment>().single()
        val strip = panel.binding.viewPager
        // The strip's current page must contain today.
        assertTrue((strip.adapter as MonthPagerAdapter).templates[strip.currentItem].isIn(today))
        val rows = views(panel.binding.epoxyRecycler).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
        // Today has exactly one device event, so exactly one schedule row exists.
        rows.filterIsInstance<ScheduleItemBinding>().single().rootLayout.performClick()
        settle()
        // The started activity views the event's content URI built from its id.
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), shadowOf(activity).nextStartedActivity.data)

        // Back closes the panel.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(fragments(activity.supportFragmentManager).none { it is CalendarWeekFragment })

        // Swiped down to its end state, the panel closes too.
        monthCells(activity).single { it.mDayInfo!!.template.date == today }.rootLayout.performClick()
        frames(activity)
        // Jumping to the end state stands for a full swipe down.
        fragments(activity.supportFragmentManager).filterIsInstance<CalendarWeekFragment>().single().binding.motionLayout.transitionToEnd()
        frames(activity)
        assertTrue(fragments(activity.supportFragmentManager).none { it is CalendarWeekFragment })
    }

    /** C4: adding an event without the calendar permission asks through the permission dialog, which opens the app's settings when the system no longer asks. */
    @Test
    fun addingAnEventWithoutThePermissionShowsThePermissionDialog() {
        // The activity launches with permission granted; the permissions are then denied before
        // the add button is tapped.
        val activity = launch()
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        monthCells(activity).single { it.mDayInfo!!.template.date == today }.rootLayout.performClick()
        settle()
        fragments(activity.supportFragmentManager).filterIsInstance<CalendarWeekFragment>().single().binding.addButton.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The permission dialog must be showing and carry its title.
        assertTrue(dialog.isShowing && texts(dialog.window!!.decorView).contains(app.getString(R.string.core_ui_calendar_permission_title)))
        // Tapping the dialog's settings option must open the system app-details settings.
        clickText(dialog.window!!.decorView, app.getString(R.string.core_ui_calendar_permission_setting))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
