/*
 * Backs a list of calendar months by sharing the template source's calendars as an eagerly
 * collected state of month lists, tracking which entry is selected and writing that entry's month
 * to the month store. Init starts a fetch, and once the first non-null list arrives it selects the
 * month the detail reader currently shows. onResume repeats that sync.
 */
package com.evritro.totsuura.feature.calendar.ui.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.TemplateSource
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel

class CalendarListViewModel(
    monthDetailSource: MonthTemplateReader,
    templatesRepository: TemplateSource,
    private val monthStore: MonthEventStore
) : ViewModel() {
    /**
     * Set by setup so the template binding happens at most once per view model instance.
     */
    private var initialized = false
    private val monthDetailSource = monthDetailSource
    private val tunerSource = templatesRepository

    /**
     * Eager sharing starts collecting at construction and keeps .value current without
     * subscribers, which the sync helper relies on. Before the first emission it holds
     * Resource.loading.
     */
    val calendarTemplates: StateFlow<Resource<List<MonthTemplate>?>> =
        TemplateResourceFlow(tunerSource.calendars())
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Resource.loading
            )

    /**
     * Null until the first sync. The combine in init filters out null, so nothing is saved before
     * then.
     */
    val selectedIndex: MutableStateFlow<Int?> = MutableStateFlow<Int?>(null)

    val selectedIndexFlow: StateFlow<Int?> = selectedIndex
    /**
     * Only onResume re-syncs the selection with the detail month; the other callbacks do nothing.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            syncSelectedIndex(this@CalendarListViewModel)
        }

        override fun onPause(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {}
    }

    init {
        // Stores the month of the selected template whenever the list or the selection changes.
        combine<Resource<List<MonthTemplate>?>, Int, Unit>(
            calendarTemplates,
            selectedIndexFlow.filterNotNull()
        ) { resource, index ->
            val month = resource.value?.getOrNull(index)?.month ?: return@combine
            monthStore.saveMonth(month)
        }.launchIn(viewModelScope)
        // Launched on its own so the fetch does not hold up the selection coroutine below.
        viewModelScope.launch { tunerSource.fetchCalendars() }
        viewModelScope.launch {
            // Waits for the first loaded month list before selecting the current month.
            MonthListFlow(calendarTemplates).filterNotNull().first()
            syncSelectedIndex(this@CalendarListViewModel)
        }
    }

    /**
     * Starts the templates subscription once, however many times the list view is created.
     */
    fun setup(calendarViewModel: CalendarViewModel) {
        if (initialized) return
        initialized = true
        tunerSource.bindTemplates(viewModelScope)
    }

    companion object {
        /**
         * Reads both current values without suspending. A null list leaves the selection
         * unchanged. Otherwise the selection becomes the detail month's position: 2 when that
         * month is third in the list, or -1 when it is absent, which the combine skips because
         * getOrNull(-1) is null.
         */
        private fun syncSelectedIndex(viewModel: CalendarListViewModel) {
            val detail = viewModel.monthDetailSource.monthTemplates().value
            val months = viewModel.calendarTemplates.value.value
            if (months != null) {
                viewModel.selectedIndex.value = months.map<MonthTemplate, YearMonth>(
                    transform = MonthTemplate::month
                ).indexOf(detail.month)
            }
        }
    }
}
