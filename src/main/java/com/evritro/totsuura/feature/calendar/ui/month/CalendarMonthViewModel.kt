/*
 * Holds the calendar's month templates as state and tracks the index of the template whose month
 * matches the detail reader's current month. That index is recomputed when the detail month
 * changes after templates have loaded, when date presence changes, and when an observed lifecycle
 * resumes. While no date is set, each selected template's month is saved to the month store.
 */
package com.evritro.totsuura.feature.calendar.ui.month

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.source.DateReader
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.TemplateSource
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CalendarMonthViewModel(
    private val templateRepository: TemplateSource,
    private val detailRepository: MonthTemplateReader,
    private val monthRepository: MonthEventStore,
    dateReader: DateReader
) : ViewModel() {
    val templates = templateRepository.calendars()
        .map {
            // An exception thrown while reading the months becomes a Resource with a null value,
            // that exception and the incoming loading flag.
            runCatching {
                Resource(
                    value = it.value?.months,
                    exception = it.exception,
                    isLoading = it.isLoading
                )
            }.getOrElse { throwable ->
                Resource<List<MonthTemplate>>(
                    value = null,
                    exception = throwable,
                    isLoading = it.isLoading
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading)

    /**
     * Null until first computed; selectedIndexState is the same flow under a second name, so
     * writes to either are seen by both.
     */
    val selectedIndex = MutableStateFlow<Int?>(null)
    val selectedIndexState: MutableStateFlow<Int?> = selectedIndex

    /**
     * Attach this to a lifecycle so the index is recomputed each time it resumes.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = updateSelectedIndex()
    }

    val hasDate = dateReader.dates()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Saves the month at the selected index while no date is set
        combine(templates, selectedIndexState.filterNotNull()) { templates, index ->
            val month = templates.value?.getOrNull(index)
                ?.month ?: return@combine
            // hasDate starts false, so a selection seen before the first date emission is still
            // saved.
            if (hasDate.value) return@combine
            monthRepository.saveMonth(month)
        }
            .launchIn(viewModelScope)

        // Only emissions with a loaded template list pass, and the repeated-month check limits
        // recomputes to changes of the detail month.
        templates
            .filter { it.value != null }
            .combine(detailRepository.monthTemplates()) { _, detail ->
                detail.month
            }
            .distinctUntilChanged()
            .onEach {
                updateSelectedIndex()
            }
            .launchIn(viewModelScope)

        templateRepository.bindTemplates(viewModelScope)

        viewModelScope.launch {
            hasDate.collect { updateSelectedIndex() }
        }
    }

    private fun updateSelectedIndex() {
        val detail = detailRepository.monthTemplates().value
        // Leaves the index unchanged while templates hold no value.
        val months = templates.value.value?.map { it.month } ?: return
        // With months [3, 4, 5] and detail month 4 this gives 1; a missing month gives -1, which
        // getOrNull in the save step skips.
        val index = months.indexOf(detail.month)
        selectedIndex.value = index
    }
}
