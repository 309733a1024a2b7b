package com.evritro.totsuura.feature.calendar.ui.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e_2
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
import app.calendar.list.CalendarListFetchCoroutine

class CalendarListViewModel(
    monthDetailSource: MonthTemplateReader,
    templatesRepository: TemplateSource,
    private val monthStore: MonthEventStore
) : ViewModel() {
    private var initialized = false
    private val monthDetailSource = monthDetailSource
    private val tunerSource = templatesRepository

    /**
     * Started eagerly so the list is fetched as soon as the view model exists, with loading as the
     * value until the source emits.
     */
    val calendarTemplates: StateFlow<Resource<List<MonthTemplate>?>> =
        TemplateResourceFlow(tunerSource.calendarTemplates())
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Resource.Companion.getLoading<List<MonthTemplate>?>()
            )

    /**
     * Null until the first sync, so the month-saving combine below sees no index before a list has
     * loaded.
     */
    private val selectedIndex: MutableStateFlow<Int?> = MutableStateFlow<Int?>(null)

    val selectedIndexFlow: StateFlow<Int?> = selectedIndex
    /**
     * Only c re-syncs the selection with the detail month; the other callbacks do nothing.
     */
    val lifecycleObserver = object : e_2 {
        override fun c(owner: LifecycleOwner) {
            syncSelectedIndex(this@CalendarListViewModel)
        }

        override fun a(owner: LifecycleOwner) {}

        override fun b(owner: LifecycleOwner) {}

        override fun g(owner: LifecycleOwner) {}

        override fun j(owner: LifecycleOwner) {}

        override fun l(owner: LifecycleOwner) {}
    }

    init {
        // Stores the month of the selected template whenever the list or the selection changes.
        combine<Resource<List<MonthTemplate>?>, Int, Unit>(
            calendarTemplates,
            selectedIndexFlow.filterNotNull()
        ) { resource, index ->
            val month = resource.value?.getOrNull(index)?.month ?: return@combine
            // Skipped when the list is null or the index is out of range, including -1 from a
            // month that was not found.
            monthStore.saveMonth(month)
        }.launchIn(viewModelScope)
        viewModelScope.launch(block = CalendarListFetchCoroutine(this@CalendarListViewModel))
        viewModelScope.launch {
            // Waits for the first loaded month list before selecting the current month.
            MonthListFlow(calendarTemplates).filterNotNull().first()
            syncSelectedIndex(this@CalendarListViewModel)
        }
    }

    companion object {
        /**
         * Sets the index of the detail month in the list, or -1 when absent; leaves the selection
         * unchanged while the list is null.
         */
        private fun syncSelectedIndex(viewModel: CalendarListViewModel) {
            val detail = viewModel.monthDetailSource.monthTemplateDetail().value
            val months = viewModel.calendarTemplates.value.value
            if (months != null) {
                viewModel.selectedIndex.value = months.map<MonthTemplate, YearMonth>(
                    transform = MonthTemplate::month
                ).indexOf(detail.month)
            }
        }
    }
}
