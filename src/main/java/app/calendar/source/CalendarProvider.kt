/*
 * Suspend contract over the device calendars: list the calendars, read events between two bounds,
 * and create, delete, show or hide the app's default calendar.
 */
package app.calendar.source

import calendar.CalendarEntity
import calendar.EventEntity

/** The device calendars (CalendarContract) as the app reads and writes them. */
interface CalendarProvider {
    suspend fun getCalendars(): List<CalendarEntity>
    suspend fun getEvents(begin: Long, end: Long): List<EventEntity>
    suspend fun createDefaultCalendar(): Boolean
    suspend fun deleteDefaultCalendar()
    suspend fun setCalendarVisible(visible: Boolean, calendarId: Long)
}
