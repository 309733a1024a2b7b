/*
 * Drives CalendarProviderImpl against the fake calendar content provider: creating the app
 * calendar, reading it and its events back, hiding it and deleting it.
 */
package app.calendar.provider

import android.content.ContentValues
import android.provider.CalendarContract
import devicestub.calendar.FakeCalendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarProviderImplTest {

    @Test
    fun createsTheLocalCalendarOnceAndReadsItAndItsEventsBack() = runBlocking {
        FakeCalendar.register()
        val ctx = RuntimeEnvironment.getApplication()
        val provider = CalendarProviderImpl(ctx, ctx.contentResolver)

        assertTrue(provider.createDefaultCalendar())
        // A second create still reports true but must not add a row, as single() below shows.
        assertTrue(provider.createDefaultCalendar())
        val calendar = provider.getCalendars().single()
        assertEquals("totsuura", calendar.name)
        assertTrue(calendar.isAppDefault && calendar.visible && !calendar.readOnly)

        // Worked times: the event runs from start to start + 3_600_000 ms, one hour, and the query
        // window spans one day, 86_400_000 ms, on either side.
        val start = 1_700_000_000_000L
        ctx.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendar.id)
            put(CalendarContract.Events.TITLE, "dentist")
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + 3_600_000)
        })
        val event = provider.getEvents(start - 86_400_000, start + 86_400_000).single()
        assertEquals("dentist", event.title)
        assertEquals(calendar.id, event.calender.id)
        // A window opening at start + 7_200_000 begins an hour after the event ends, so no event
        // overlaps it.
        assertTrue(provider.getEvents(start + 7_200_000, start + 86_400_000).isEmpty())

        // Events of a hidden calendar are not read.
        provider.setCalendarVisible(false, calendar.id)
        assertFalse(provider.getCalendars().single().visible)
        assertTrue(provider.getEvents(start - 86_400_000, start + 86_400_000).isEmpty())

        // Deleting removes the only calendar, which leaves getCalendars() empty.
        provider.deleteDefaultCalendar()
        assertTrue(provider.getCalendars().isEmpty())
    }
}
