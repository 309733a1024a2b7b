/*
 * Holds the calendar screen's shared state: the current view mode, the month template, a loading
 * flag and a requirement that says what, if anything, blocks the calendar. At construction it
 * starts three jobs in viewModelScope. One tracks the screen on each view-mode change, one is the
 * feed's subscription, and one combines profile, subscription and error flows to write the
 * requirement. Screen tracking also runs on each resume of the lifecycle that the observer is
 * added to. The event channels carry one-off signals.
 */
package com.evritro.totsuura.feature.calendar.ui.top

import app.analytics2.ScreenName
import app.analytics2.Tracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.CalendarProfileRequirement
import app.calendar.view.CalendarViewMode
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail
import app.counsellor.CounsellorSubscriptionSource
import kotlinx.coroutines.channels.Channel
import com.evritro.totsuura.model.profile.ProfileType
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import picker.MonthPickerRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader

class CalendarViewModel(
    monthTemplateRepository: MonthTemplateReader,
    val profileRepository: ProfileRepository,
    val subscriptionRepository: CounsellorSubscriptionSource,
    val monthEventStore: MonthEventStore,
    val calendarFeed: CalendarFeed,
    private val analytics: Tracker
) : ViewModel() {
    val viewModeState = MutableStateFlow(CalendarViewMode.MONTH)
    val viewModeFlow = viewModeState.asStateFlow()
    val monthTemplate: StateFlow<MonthTemplateDetail> = monthTemplateRepository.monthTemplates()

    /**
     * Every channel here is conflated, so a value sent before the previous one is read replaces
     * it. receiveAsFlow hands each value to a single collector.
     */
    val scrollEvents = Channel<MonthPickerRequest>(Channel.CONFLATED)
    val scrollEventsFlow = scrollEvents.receiveAsFlow()
    val dateEvents = Channel<ProfileType>(Channel.CONFLATED)
    val dateEventsFlow = dateEvents.receiveAsFlow()
    val clickEvents = Channel<Unit>(Channel.CONFLATED)
    val clickEventsFlow = clickEvents.receiveAsFlow()
    val navigationEvents = Channel<Unit>(Channel.CONFLATED)
    private val _screenState = MutableStateFlow(CalendarProfileRequirement.NONE)
    val screenStateFlow = _screenState
    val isLoading: StateFlow<Boolean> = calendarFeed.isLoading()

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            trackScreen()
        }
    }

    init {
        // track the screen whenever the view mode is emitted
        viewModeFlow
            .onEach { trackScreen() }
            .launchIn(viewModelScope)

        calendarFeed.subscribe(viewModelScope)

        // decide what blocks the calendar from being shown
        combine(
            profileRepository.getActiveProfiles(),
            profileRepository.getAllProfiles(),
            subscriptionRepository.subscriptionDetailFlow(),
            calendarFeed.globalError()
        ) { myProfile, partnerProfile, subscription, error ->
            val requirement = when {
                // The checks run in this order, so a missing own profile wins over everything
                // else. A missing partner profile only matters with an affinity subscription, and
                // an error shows only when both profile checks pass. Until all four flows have
                // emitted once, combine emits nothing and the state stays NONE.
                myProfile == null -> CalendarProfileRequirement.REQUIRE_MY_PROFILE
                partnerProfile == null && subscription.anyAffinitySubscribed -> CalendarProfileRequirement.REQUIRE_PARTNER_PROFILE
                error != null -> CalendarProfileRequirement.ERROR
                else -> CalendarProfileRequirement.NONE
            }
            _screenState.value = requirement
        }.launchIn(viewModelScope)
    }

    private fun trackScreen() {
        val screenName = when (viewModeState.value) {
            CalendarViewMode.MONTH -> ScreenName.CALENDAR_MONTH
            CalendarViewMode.LIST -> ScreenName.CALENDAR_LIST
        }
        analytics.trackScreen(screenName)
    }
}
