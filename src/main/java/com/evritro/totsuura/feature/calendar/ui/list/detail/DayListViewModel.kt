/*
 * Drives the day-by-day list for one month. Once setFocusDate supplies a template, the local,
 * schedule and fortune sources load its dates, and dayListState combines their latest results with
 * the template into one Resource. updateFocusIndex turns the repository's focused day into a flat
 * list position and sends it through eventChannel, exposed as eventFlow; it runs on resume and
 * whenever the built month differs from the repository's month.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.util.AppForegroundObserver
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import calendar.daylist.fetchDayList
import calendar.daylist.handleSelectedPosition
import calendar.daylist.setupLoad
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.filterNotNull
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.ScheduleEventSource

class DayListViewModel(
    internal val localEventsRepo: LocalEventSource,
    internal val scheduleRepo: ScheduleEventSource,
    internal val fortuneRepo: FortuneSource,
    private val templateRepo: MonthTemplateReader,
    internal val calendarRepo: MonthEventStore,
) : ViewModel() {
    /**
     * Stays null until setFocusDate runs; it blocks a second focus and keeps the foreground
     * refetch from running before a month is chosen.
     */
    private val focusState = MutableStateFlow<MonthTemplate?>(null)
    /**
     * Conflated, so only the newest unreceived position is kept and send never waits for a
     * collector.
     */
    internal val eventChannel = Channel<Int>(Channel.CONFLATED)

    /**
     * Nothing new is emitted until all four flows have a value, so null source results keep the
     * initial loading state; each emission builds a new DayItemsBuilder with the template current
     * at that moment.
     */
    val dayListState = combine(
        focusState.asStateFlow(),
        localEventsRepo.calendars.filterNotNull(),
        scheduleRepo.calendars.filterNotNull(),
        fortuneRepo.calendars.filterNotNull(),
    ) { template, local, schedule, fortune ->
        Resource.merge(local, schedule, fortune, DayItemsBuilder(template))
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Resource.loading,
    )

    val eventFlow = eventChannel

    init {
        // The callback refetches only after a month has been focused, and the template is checked
        // again inside the coroutine.
        AppForegroundObserver {
            if (focusState.value != null) {
                viewModelScope.launch { focusState.value?.let { fetchDayList(this@DayListViewModel) } }
            }
        }
        // Refocus whenever the loaded month differs from the selected month
        combine(
            dayListState.mapNotNull { it.value?.month?.month },
            templateRepo.monthTemplates().mapNotNull { it.month },
        ) { stateMonth, detailMonth -> stateMonth != detailMonth }
            .filter { it }
            .onEach { updateFocusIndex() }
            .launchIn(viewModelScope)
    }

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
        }
        override fun onStart(owner: LifecycleOwner) {}
        // Only resume acts here, so each return to the screen re-sends the scroll position.
        override fun onResume(owner: LifecycleOwner) {
            updateFocusIndex()
        }
        override fun onPause(owner: LifecycleOwner) {}
        override fun onStop(owner: LifecycleOwner) {
        }
        override fun onDestroy(owner: LifecycleOwner) {}
    }

    /**
     * For the same month, the position is the sum of itemCount over every day before the focused
     * day, so counts 3 and 2 before it give 5; if the focused day is not in the list, the result
     * is the sum over all days. A shown month after the selected one goes to 0, and an earlier one
     * goes to viewData.lastIndex.
     */
    internal fun updateFocusIndex() {
        // Nothing is sent while the list has no built value.
        val viewData = dayListState.value.value ?: return
        val month = viewData.month.month
        val template = templateRepo.monthTemplates().value

        val focusedDateIndex =
            if (template.month == month) {
                val focus = template.focusedDay
                var index = 0
                for (day in viewData.days) {
                    if (focus == day.template.date) {
                        index = maxOf(0, index)
                        break
                    }
                    index += day.itemCount
                }
                index
            } else if (month.isAfter(template.month)) {
                0
            } else {
                viewData.lastIndex
            }

        viewModelScope.launch {
            eventChannel.send(focusedDateIndex)
        }
    }

    /**
     * Shows [template]'s month: loads its days in the three sources, fetches them and scrolls to
     * the focused day once the list is built. Only the first call per view model takes effect.
     */
    fun setFocusDate(template: MonthTemplate, calendarViewModel: CalendarViewModel) {
        if (focusState.value != null) return
        focusState.value = template
        val dates = template.days.map { it.date }
        localEventsRepo.load(dates, viewModelScope)
        scheduleRepo.load(dates, viewModelScope)
        fortuneRepo.load(dates, viewModelScope)
        // The fetch and setupLoad run in separate coroutines, with no order guaranteed between
        // them.
        viewModelScope.launch { fetchDayList(this@DayListViewModel) }
        viewModelScope.launch { setupLoad(this@DayListViewModel) }
    }

    /** Stores [date], the day at the top of the list, as the calendar's selected date. */
    fun setCalendarViewPageFromList(date: LocalDate) {
        viewModelScope.launch { handleSelectedPosition(this@DayListViewModel, date) }
    }
}
