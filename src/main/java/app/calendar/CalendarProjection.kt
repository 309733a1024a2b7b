/*
 * Names the calendar columns to read from the Android calendar provider: identity, account,
 * display name, color, access level, visibility, and the sync and primary flags.
 */
package app.calendar

import android.provider.CalendarContract

object CalendarProjection {
    /**
     * Cursor column indices follow this order when the array is used as a query projection.
     */
    val columns = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.NAME,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.ACCOUNT_TYPE,
        CalendarContract.Calendars.OWNER_ACCOUNT,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.CALENDAR_COLOR,
        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
        CalendarContract.Calendars.VISIBLE,
        CalendarContract.Calendars.SYNC_EVENTS,
        CalendarContract.Calendars.IS_PRIMARY,
    )

}
