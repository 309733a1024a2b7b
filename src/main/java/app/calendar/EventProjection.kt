/*
 * Names the event-instance columns to read from the calendar provider's Instances table, where
 * each row is one occurrence of an event.
 */
package app.calendar

import android.provider.CalendarContract

object EventProjection {
    /**
     * BEGIN and END hold each occurrence's own times, while RRULE, RDATE and DURATION describe the
     * repeating event it expands from.
     */
    val columns = arrayOf(
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.CALENDAR_ID,
        CalendarContract.Instances.TITLE,
        CalendarContract.Instances.DESCRIPTION,
        CalendarContract.Instances.EVENT_LOCATION,
        CalendarContract.Instances.EVENT_COLOR,
        CalendarContract.Instances.DISPLAY_COLOR,
        CalendarContract.Instances.BEGIN,
        CalendarContract.Instances.END,
        CalendarContract.Instances.DURATION,
        CalendarContract.Instances.EVENT_TIMEZONE,
        CalendarContract.Instances.EVENT_END_TIMEZONE,
        CalendarContract.Instances.ALL_DAY,
        CalendarContract.Instances.RRULE,
        CalendarContract.Instances.RDATE,
        CalendarContract.Instances.VISIBLE,
    )
}
