/*
 * Installs FakeCalendarProvider under CalendarContract's authority, so calendar queries reach it,
 * and returns it.
 */
package devicestub.calendar

import android.provider.CalendarContract
import org.robolectric.Robolectric

/** Registers the calendar provider stand-in (stubs/devicestub/calendar) with Robolectric. */
object FakeCalendar {
    fun register(): FakeCalendarProvider =
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
}
