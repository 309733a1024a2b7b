/*
 * Builds calendar data for the UI: month grids padded to 42 cells, one template per week for 2018
 * to 2030, per-day fortune events and per-day schedule events from a calendar provider. It exposes
 * StateFlows for the month detail, the selected date, the week-start flag and the calendar list.
 * Each setter writes to AppPrefs or the provider and then publishes the new value. removeDate and
 * saveMonthEvents both end in buildMonthTemplate, which reads the week-start setting on every
 * call, so rebuilt grids follow the current setting.
 */
package app.calendar.data2

import com.evritro.totsuura.model.calendar.LocalEventSetting
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.event.HolidayEvent
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import com.evritro.totsuura.model.calendar.event.SeasonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail
import com.evritro.totsuura.model.ext.daysOfMonth
import com.evritro.totsuura.model.ext.defaultFocusDay
import com.evritro.totsuura.model.ext.toYearMonth

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import repository.AppLogger
import app.calendar.data.AppPrefs
import dates.dateBetween
import fortune.FortuneDataSource
import app.calendar.source.CalendarProvider
import app.util.toLocalDate

class CalendarRepositoryImpl(
    private val settings: AppPrefs,
    private val holidayRepository: FortuneDataSource,
    private val scheduleRepository: CalendarProvider,
) : AppLogger {
    /**
     * This runs buildMonthTemplate during construction, before monthRange further down is set.
     * That works only because buildMonthTemplate never reads monthRange.
     */
    private val monthDetailState = MutableStateFlow(
        MonthTemplateDetail(buildMonthTemplate(YearMonth.now()), LocalDate.now())
    )
    override fun monthTemplates(): StateFlow<MonthTemplateDetail> = monthDetailState

    private val selectedDateState = MutableStateFlow<LocalDate?>(null)
    override fun dates(): StateFlow<LocalDate?> = selectedDateState

    /**
     * This flag is seeded from the stored setting, and setLoading writes both the setting and the
     * flow, so the two agree after every change.
     */
    private val mondayStartState = MutableStateFlow<Boolean>(settings.isStartWeekMonday)
    override fun loading(): StateFlow<Boolean> = mondayStartState

    private val scheduleCalendarsState = MutableStateFlow<List<ScheduleCalendar>>(listOf())
    override fun calendars(): StateFlow<List<ScheduleCalendar>> =
        scheduleCalendarsState

    /**
     * The initialized mark is written before the default calendar is attempted. A failed creation
     * is retried by later calls to createDefaultCalendar.
     */
    override suspend fun setupCalendar() {
        settings.markInitialized()
        createDefaultCalendar()
    }

    override fun isSetupDone(): Boolean =
        settings.isInitialized

    override fun setLoading(value: Boolean) {
        settings.isStartWeekMonday = value
        mondayStartState.value = value
    }

    override suspend fun deleteDefaultCalendar() {
        scheduleRepository.deleteDefaultCalendar()
        // The list is read back from the provider after the write, so observers see the provider's
        // state rather than an assumed one.
        scheduleCalendarsState.value = fetchCalendars()
    }

    override suspend fun saveMonthEvents(target: YearMonth, date: LocalDate?) {
        // Re-showing the same month without a new date keeps the current focused day. Otherwise
        // the given date wins, and a null date falls back to target.defaultFocusDay().
        val focus = if (monthDetailState.value.month == target && date == null) {
            monthDetailState.value.focusedDay
        } else {
            date
        }
        monthDetailState.value = MonthTemplateDetail(
            buildMonthTemplate(target),
            focus ?: target.defaultFocusDay()
        )
    }

    override suspend fun localEventsBetween(
        from: LocalDate,
        to: LocalDate
    ): Map<LocalDate, LocalEventsDetail> {
        return from.dateBetween(to).map { date ->
            // The holiday source is queried once per day of the range
            val holidays = holidayRepository.getHolidays(from.year, to.year)
            val fortunes = holidays[date]
            // Moon, season and six-label each keep only the first matching fortune, while all
            // lucky matches are kept. A date with no fortunes gets nulls and an empty lucky list.
            // The four enable flags are read from settings again for every day.
            val day = LocalEventsDetail.of(
                fortunes?.mapNotNull { MoonEvent.of(it) }?.firstOrNull(),
                fortunes?.mapNotNull { LuckyEvent.of(it) } ?: listOf(),
                fortunes?.mapNotNull { SeasonEvent.of(it) }?.firstOrNull(),
                fortunes?.mapNotNull { SixLabelEvent.of(it) }?.firstOrNull(),
                LocalEventSetting(
                    settings.isEnabledLocalEventLuck,
                    settings.isEnabledLocalEventSixLabel,
                    settings.isEnabledLocalEventMoon,
                    settings.isEnabledLocalEventSeason,
                )
            )
            date to day
        }.toMap()
    }

    /**
     * This only maps provider records. It does not update scheduleCalendarsState; callers assign
     * the result themselves.
     */
    override suspend fun fetchCalendars(): List<ScheduleCalendar> {
        return scheduleRepository.getCalendars().map {
            ScheduleCalendar(it.id, it.name, it.visible, it.readOnly, it.isAppDefault)
        }
    }

    override suspend fun syncCalendar(id: Long, isVisible: Boolean) {
        scheduleRepository.setCalendarVisible(isVisible, id)
        scheduleCalendarsState.value = fetchCalendars()
    }

    override suspend fun removeDate(date: LocalDate?) {
        selectedDateState.value = date
        if (date != null) {
            // A non-null date moves to that date's month and focuses it. The null branch keeps the
            // current month, and saveMonthEvents then keeps its focused day.
            saveMonthEvents(target = date.toYearMonth(), date)
        } else {
            saveMonthEvents(monthDetailState.value.month, null)
        }
    }

    override fun templates(): CalendarTemplates {
        // That is 13 years times 12 months, giving 156 padded month templates built the same way
        // as the single-month path.
        val months = (2018..2030).flatMap { year ->
            (monthRange).map { month ->
                val currentMonth = YearMonth.of(year, month)
                buildMonthTemplate(currentMonth)
            }
        }
        val days = (2018..2030).flatMap { year ->
            (monthRange).flatMap { month ->
                val currentMonth = YearMonth.of(year, month)
                currentMonth.daysOfMonth()
            }
        }
        // The whole span is padded to full weeks. The first day, 1 January 2018, is a Monday, so
        // startTrail is 0 with Monday start and 1 with Sunday start.
        val first = days.first()
        val last = days.last()
        val firstMonth = YearMonth.of(first.date.year, first.date.monthValue)
        val lastMonth = YearMonth.of(last.date.year, last.date.monthValue)
        val startIsMon = settings.isStartWeekMonday
        val startTrail =
            if (startIsMon) first.date.dayOfWeek.value - 1 else if (first.date.dayOfWeek.value > 6) 0 else first.date.dayOfWeek.value
        // The offset of the last day is taken from 13 rather than 6, so the padding runs on into
        // the following week. For 31 December 2030, a Tuesday, this gives 12 with Monday start and
        // 11 with Sunday start.
        val endTrail =
            13 - (if (settings.isStartWeekMonday) last.date.dayOfWeek.value - 1 else if (last.date.dayOfWeek.value > 6) 0 else last.date.dayOfWeek.value)
        val last1 = firstMonth.minusMonths(1).daysOfMonth().takeLast(startTrail)
        val first2 = lastMonth.plusMonths(1).daysOfMonth().take(endTrail)
        return CalendarTemplates(
            months,
            (last1 + days + first2).withIndex().groupBy { it.index / 7 }
                .map { entry -> entry.value.map { it.value } }
                .map { days ->
                    val startDate = days.first().date
                    val yearMonth = YearMonth.of(startDate.year, startDate.monthValue)
                    MonthTemplate(
                        yearMonth,
                        days,
                        listOf(),
                        listOf()
                    )
                }
        )
    }

    override suspend fun scheduleEventsBetween(
        from: LocalDate,
        to: LocalDate
    ): Map<LocalDate, ScheduleEvents> {
        // The default calendar is ensured before every query. After the first success, the stored
        // flag makes this a quick return.
        createDefaultCalendar()
        // The query bounds are built in the system zone, as is the per-day splitting below.
        val all = scheduleRepository.getEvents(
            from.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            to.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        ).flatMap {
            // All-day events are kept as one entry with the provider's own date and are not split.
            if (it.allDay) {
                listOf(it)
            } else {
                // Split an event spanning several days into one entry per day
                val startDate = it.start.toLocalDate()
                val endDate = it.end.toLocalDate()
                // For example, an event from Monday 22:00 to Wednesday 02:00 becomes three
                // entries: Monday 22:00 to end of day, all of Tuesday, and Wednesday from 00:00 to
                // 02:00.
                startDate.dateBetween(endDate).map { date ->
                    val start =
                        if (date == startDate) it.start
                        else Date.from(
                            date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
                        )
                    val end =
                        if (date == endDate) it.end
                        else Date.from(
                            date.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
                                .toInstant()
                        )
                    it.copy(
                        date = date,
                        start = start,
                        end = end
                    )
                }
            }
        }
        // Each day in the range gets an entry, even an empty one. Events from read-only calendars
        // become title-only HolidayEvents, and the rest become ScheduleEvents. All-day events are
        // given 00:00 to LocalTime.MAX, while timed events use their local clock times.
        return from.dateBetween(to).map { date ->
            val day = all.filter { it.date == date }
            date to ScheduleEvents(
                day.filter { it.calender.readOnly }.map { holiday ->
                    HolidayEvent(
                        holiday.title
                    )
                },
                day.filter { !it.calender.readOnly }.map { event ->
                    ScheduleEvent(
                        event.id,
                        event.title,
                        if (event.allDay) date.atStartOfDay()
                            .toLocalTime() else event.start.toInstant()
                            .atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalTime(),
                        if (event.allDay) date.atTime(LocalTime.MAX)
                            .toLocalTime() else event.end.toInstant()
                            .atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalTime()
                    )
                }
            )
        }.toMap()
    }

    suspend fun createDefaultCalendar() {
        // When settings.isInitializedDefaultCalendar is true, nothing is created.
        if (settings.isInitializedDefaultCalendar) {
            return
        }
        // The flag is set only when the provider reports success, so a false result leads to
        // another attempt on the next call.
        if (scheduleRepository.createDefaultCalendar()) {
            settings.markInitializedDefaultCalendar()
        }
    }

    fun buildMonthTemplate(current: YearMonth): MonthTemplate {
        val currentMonth = current.daysOfMonth()
        // With Monday start, the leading count is the day-of-week value minus 1, so Monday gives 0
        // and Sunday gives 6. With Sunday start, Sunday gives 0 and Monday to Saturday give 1 to
        // 6.
        val startTrail =
            if (settings.isStartWeekMonday) currentMonth.first().date.dayOfWeek.value - 1 else if (currentMonth.first().date.dayOfWeek.value > 6) 0 else currentMonth.first().date.dayOfWeek.value
        // The grid is 42 cells, six weeks of seven. For March 2024, which starts on a Friday and
        // has 31 days, Monday start gives 4 leading and 7 trailing days, and Sunday start gives 5
        // and 6.
        val endTrail = 42 - (currentMonth.size + startTrail)
        val last = current.minusMonths(1L).daysOfMonth()
            .takeLast(startTrail)
        val first = current.plusMonths(1L).daysOfMonth()
            .take(endTrail)
        return MonthTemplate(current, currentMonth, last, first)
    }

    /**
     * These are the month numbers that templates iterates for each year.
     */
    private val monthRange = 1..12
}
