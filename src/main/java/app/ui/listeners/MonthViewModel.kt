/*
 * Builds a month screen's state by joining a chosen MonthTemplate, a stream of dates and three
 * per-date sources into one Resource<MonthViewData>. The flow holds its loading value until
 * initialize supplies a template. initialize also hands every grid date to the three sources and
 * starts a fetch. Later fetches come from the AppForegroundObserver callback, and handleSelectDay
 * passes a date to the DateEventRemover.
 */
package app.ui.listeners

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.view.DayViewData
import calendar.source.DateEventRemover
import calendar.source.DateReader
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import com.evritro.totsuura.core.ui.util.AppForegroundObserver
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MonthViewModel(
    private val daySelector: LocalEventSource,
    private val eventSource: ScheduleEventSource,
    private val detailSource: FortuneSource,
    private val scheduleSource: DateEventRemover,
    dateSource: DateReader,
) : ViewModel() {

    /**
     * Holds the month template. It stays null until initialize, and the filterNotNull below keeps
     * combine waiting while it is null.
     */
    private val selectedDayState = MutableStateFlow<MonthTemplate?>(null)

    val data: StateFlow<Resource<MonthViewData>>

    init {
        // combine emits only after each of the five flows has emitted, then again on every later
        // value. Its arguments map by position: dates feed selectedDay, daySelector feeds details,
        // eventSource feeds events, and detailSource feeds contacts.
        data = combine(
            selectedDayState.filterNotNull(),
            dateSource.dates(),
            daySelector.calendars.filterNotNull(),
            eventSource.calendars.filterNotNull(),
            detailSource.calendars.filterNotNull(),
        ) { template, selectedDay, details, events, contacts ->
            combineMonthData(
                template = template!!,
                selectedDay = selectedDay,
                detailsResource = details,
                eventsResource = events,
                contactsResource = contacts,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Resource.loading,
        )

        // Skips the refetch before initialize, because load has not yet been called on any source.
        AppForegroundObserver {
            if (selectedDayState.value != null) {
                viewModelScope.launch {
                    fetch()
                }
            }
        }
    }

    /**
     * coroutineScope returns only after all three fetches finish; if one throws, the others are
     * cancelled and the exception propagates to the caller.
     */
    private suspend fun fetch() {
        coroutineScope {
            launch { detailSource.fetchCalendars() }
            launch { daySelector.fetchCalendars() }
            launch { eventSource.fetchCalendars() }
        }
    }

    /**
     * Sets the template before loading, so the combined flow can emit and the foreground refetch
     * becomes active. A second call replaces the template and loads the sources again.
     */
    fun initialize(template: MonthTemplate) {
        selectedDayState.value = template
        // The grid shows every cell, the padding days of the months beside it included.
        val dates = template.allDaysDate
        daySelector.load(dates, viewModelScope)
        eventSource.load(dates, viewModelScope)
        detailSource.load(dates, viewModelScope)
        viewModelScope.launch { fetch() }
    }

    fun handleSelectDay(localDate: LocalDate) {
        viewModelScope.launch {
            scheduleSource.remove(localDate)
        }
    }

    /**
     * Days missing from a map, or all days when a map is null, get empty defaults. The exception
     * is the first non-null one in the order details, events, contacts, and isLoading is true if
     * any source is loading. For example, if events failed while details are still loading, the
     * result has partial days, the events exception and isLoading true.
     */
    private fun combineMonthData(
        template: MonthTemplate,
        selectedDay: LocalDate?,
        detailsResource: Resource<Map<LocalDate, LocalEventsDetail>>,
        eventsResource: Resource<Map<LocalDate, ScheduleEvents>>,
        contactsResource: Resource<Map<LocalDate, List<CalendarFortune>>>,
    ): Resource<MonthViewData> {
        val details = detailsResource.value
        val events = eventsResource.value
        val contacts = contactsResource.value

        val data = template.allDays.map {
            val detail = details?.get(key = it.date)
            val event = events?.get(key = it.date)
            val contacts = contacts?.get(key = it.date)
            DayViewData(
                template = it,
                localEvents = detail ?: LocalEventsDetail.EMPTY,
                scheduleEvents = event ?: ScheduleEvents.EMPTY,
                fortunes = contacts ?: emptyList(),
            )
        }

        val value = MonthViewData(
            template = template,
            days = data,
            selectedDay = selectedDay,
        )
        return Resource(
            value = value,
            exception = detailsResource.exception
                ?: eventsResource.exception
                ?: contactsResource.exception,
            isLoading = detailsResource.isLoading || eventsResource.isLoading || contactsResource.isLoading,
        )
    }
}
