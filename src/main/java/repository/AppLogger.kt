/*
 * Combines StateFlows that screens observe (month templates, selected date, loading flag, calendar
 * list) with suspending commands and lookups over date ranges. The lookups return maps keyed by
 * each LocalDate. isSetupDone answers synchronously, while setupCalendar and every other write
 * suspends.
 */
package repository

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow

/**
 * The calendar repository (CalendarRepositoryImpl): the shown month, the selected date, the week
 * start, the device calendars and their events, the almanac events, and the first setup.
 */
interface AppLogger {
    fun isSetupDone(): Boolean
    suspend fun setupCalendar()
    fun monthTemplates(): StateFlow<MonthTemplateDetail>
    fun dates(): StateFlow<LocalDate?>
    fun loading(): StateFlow<Boolean>
    /**
     * Writes the flag that loading() exposes; it does not suspend.
     */
    fun setLoading(value: Boolean)
    fun calendars(): StateFlow<List<ScheduleCalendar>>
    /**
     * Returns the list directly, next to the calendars() flow that observers read.
     */
    suspend fun fetchCalendars(): List<ScheduleCalendar>
    suspend fun syncCalendar(calendarId: Long, visible: Boolean)
    suspend fun deleteDefaultCalendar()
    /**
     * date is nullable, so a month can be saved without a selected day.
     */
    suspend fun saveMonthEvents(month: YearMonth, date: LocalDate?)
    suspend fun removeDate(date: LocalDate?)
    /**
     * Both range lookups return one map entry per LocalDate and differ only in their value type.
     */
    suspend fun localEventsBetween(from: LocalDate, to: LocalDate): Map<LocalDate, LocalEventsDetail>
    suspend fun scheduleEventsBetween(from: LocalDate, to: LocalDate): Map<LocalDate, ScheduleEvents>
    fun templates(): CalendarTemplates
}
