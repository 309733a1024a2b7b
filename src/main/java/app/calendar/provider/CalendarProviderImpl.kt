/*
 * Reads and changes the device's calendars and event instances through the Android calendar
 * ContentProvider, mapping cursor rows to CalendarEntity and EventEntity. getCalendars queries
 * afresh on every call. Event mapping instead resolves each row's calendar through a cached list
 * that reloads only when an id is missing. The app's own calendar is recognised by its display
 * name and is created or deleted through LocalCalendar's URI.
 */
package app.calendar.provider

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import androidx.core.database.getStringOrNull
import app.calendar.CalendarProjection
import app.calendar.EventProjection
import app.calendar.LocalCalendar
import app.calendar.source.CalendarProvider
import app.util.toLocalDate
import calendar.CalendarEntity
import calendar.EventEntity
import java.util.Date

class CalendarProviderImpl(
    private val context: Context,
    private val resolver: ContentResolver,
) : CalendarProvider {
    /**
     * Used only by getCalendar. It starts empty, so the first lookup always triggers a query.
     */
    private var calendars: List<CalendarEntity> = emptyList()

    // Column positions follow the order of CalendarProjection.columns.
    override suspend fun getCalendars(): List<CalendarEntity> =
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            CalendarProjection.columns,
            null,
            null,
            null
        )?.use {
            val result = mutableListOf<CalendarEntity>()
            while (it.moveToNext()) {
                // A null display name becomes an empty string, so it can never match the default
                // calendar's name.
                val displayName = (it.getStringOrNull(1) ?: "")
                // visible is true only when the column holds 1, and readOnly only for exactly
                // CAL_ACCESS_READ; any other access level gives false.
                result.add(
                    CalendarEntity(
                        id = it.getLong(0),
                        name = displayName,
                        account = it.getString(5),
                        color = it.getInt(6),
                        visible = it.getInt(8) == 1,
                        readOnly = it.getInt(7) == CalendarContract.Calendars.CAL_ACCESS_READ,
                        isAppDefault = displayName == "totsuura",
                    )
                )
            }
            // A null cursor from query skips this block and the call yields an empty list.
            result
        } ?: emptyList()

    // Column positions follow the order of EventProjection.columns.
    override suspend fun getEvents(begin: Long, end: Long): List<EventEntity> {
        // The Instances URI takes begin and then end, in epoch milliseconds, as appended path
        // segments (for example .../when/1000/2000), so the order of these two calls matters.
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, begin)
            ContentUris.appendId(it, end)
        }.build()

        // Only instances from visible calendars are returned, sorted by begin in ascending order.
        return resolver.query(
            uri,
            EventProjection.columns,
            "(visible=?)",
            arrayOf(1.toString()),
            "begin"
        )?.use {
            val result = mutableListOf<EventEntity>()
            while (it.moveToNext()) {
                // The begin column supplies both start and date, so each event is dated by the
                // local day on which it begins.
                val beginDate = Date(it.getLong(7))
                // getCalendar may requery calendars in the middle of this loop. It throws if an id
                // is still unknown, which aborts the whole read.
                result.add(
                    EventEntity(
                        id = it.getLong(0),
                        calender = getCalendar(it.getLong(1)),
                        date = beginDate.toLocalDate(),
                        title = it.getStringOrNull(2) ?: "",
                        description = it.getStringOrNull(3) ?: "",
                        color = it.getInt(5),
                        allDay = it.getInt(12) == 1,
                        start = beginDate,
                        end = Date(it.getLong(8)),
                    )
                )
            }
            result
        } ?: emptyList()
    }

    /**
     * runCatching is inline, so the returns inside it leave the function directly with true. An
     * exception from the query or the insert yields false instead.
     */
    override suspend fun createDefaultCalendar(): Boolean = runCatching {
        getCalendars().any { it.name == "totsuura" }.let {
            if (it)
                return true
        }
        resolver.insert(LocalCalendar.calendarUri, LocalCalendar.toContentValues(context))
        return true
    }.getOrDefault(false)

    override suspend fun deleteDefaultCalendar() {
        // No selection is passed, so every row that calendarUri addresses is deleted.
        resolver.delete(LocalCalendar.calendarUri, null, null)
    }

    override suspend fun setCalendarVisible(visible: Boolean, calendarId: Long) {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.VISIBLE, visible)
        }
        // Appending calendarId to the calendars URI targets that single row, and only the VISIBLE
        // column is written.
        resolver.update(
            ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId),
            values,
            null,
            null
        )
    }

    /**
     * Searches the cache first. On a miss the whole list is reloaded once, and an id that is still
     * missing makes requireNotNull throw IllegalArgumentException.
     */
    private suspend fun getCalendar(id: Long): CalendarEntity =
        calendars.firstOrNull { it.id == id }
            ?: run {
                calendars = getCalendars()
                requireNotNull(calendars.firstOrNull { it.id == id })
            }
}
