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
import lifecycle.LifecycleHelper
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.ScheduleEventSource

class DayListViewModel(
    private val localEventsRepo: LocalEventSource,
    private val scheduleRepo: ScheduleEventSource,
    private val fortuneRepo: FortuneSource,
    private val templateRepo: MonthTemplateReader,
    private val calendarRepo: MonthEventStore,
) : ViewModel() {
    /**
     * Null until a month template is chosen; while null, the foreground hook skips fetching and
     * the day list cannot be built.
     */
    private val focusState = MutableStateFlow<MonthTemplate?>(null)
    /**
     * Conflated, so only the latest focus index is kept if the collector is slow; older scroll
     * targets are dropped.
     */
    private val eventChannel = Channel<Int>(Channel.CONFLATED)

    /**
     * Re-emits whenever the focused template or any of the three event sources changes, starting
     * from loading.
     */
    val dayListState = combine(
        focusState.asStateFlow(),
        localEventsRepo.observe,
        scheduleRepo.observe,
        fortuneRepo.observe,
    ) { template, local, schedule, fortune ->
        Resource.merge(local, schedule, fortune, DayItemsBuilder(template))
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Resource.loading,
    )

    val eventFlow = eventChannel

    init {
        // On return to the foreground, refetch events for the focused month so the list reflects
        // changes made while away.
        AppForegroundObserver {
            if (focusState.value != null) {
                // Reads the value again inside the coroutine because it may have changed since the
                // check.
                viewModelScope.launch { focusState.value?.let { calendarRepo.fetch(it) } }
            }
        }
        // Refocus whenever the loaded month differs from the selected month
        combine(
            dayListState.mapNotNull { it.value?.month?.month },
            templateRepo.monthTemplates.mapNotNull { it.month },
        ) { stateMonth, detailMonth -> stateMonth != detailMonth }
            .filter { it }
            .onEach { updateFocusIndex() }
            .launchIn(viewModelScope)
    }

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            LifecycleHelper.attach(owner)
        }
        override fun onStart(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {
            updateFocusIndex()
        }
        override fun onPause(owner: LifecycleOwner) {}
        override fun onStop(owner: LifecycleOwner) {
            LifecycleHelper.detach(owner)
        }
        override fun onDestroy(owner: LifecycleOwner) {}
    }

    /**
     * Computes the list position to scroll to and sends it on eventChannel; does nothing until the
     * day list has data.
     */
    private fun updateFocusIndex() {
        val viewData = dayListState.value.value ?: return
        val month = viewData.month.month
        val template = templateRepo.monthTemplates.value

        // Same month: position of the focused day. Later month than the template: top. Earlier
        // month: the last position.
        val focusedDateIndex =
            if (template.month == month) {
                val focus = template.focusedDay
                var index = 0
                // Sums item counts of the days before the focused one, so the index is a flat list
                // position; e.g. days of 2, 3 and 1 items with the third focused give 5. If no day
                // matches, the total of all days is used.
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
                viewData.lastPosition
            }

        viewModelScope.launch {
            eventChannel.send(focusedDateIndex)
        }
    }
}
