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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader

/**
 * Holds the calendar screen's view mode and which profile requirement blocks the calendar, and
 * sends a screen view to analytics on resume and on each view mode emission.
 */
class CalendarViewModel(
    monthTemplateRepository: MonthTemplateReader,
    private val profileRepository: ProfileRepository,
    private val counsellorSubscriptionRepository: CounsellorSubscriptionSource,
    private val monthEventsRepository: MonthEventStore,
    private val eventsViewModel: CalendarFeed,
    private val analytics: Tracker
) : ViewModel() {
    private val _viewMode = MutableStateFlow(CalendarViewMode.MONTH)
    val viewMode = _viewMode
    val monthTemplate: StateFlow<MonthTemplateDetail> = monthTemplateRepository.monthTemplate()

    /**
     * Conflated channels keep only the latest pending signal, so bursts collapse into one delivery
     * and a send never suspends.
     */
    private val _scrollEvents = Channel<Unit>(Channel.CONFLATED)
    val scrollEvents = _scrollEvents
    private val _onDayChange = Channel<Unit>(Channel.CONFLATED)
    val onDayChange = _onDayChange
    private val _onDayBackgroundChange = Channel<Unit>(Channel.CONFLATED)
    val onDayBackgroundChange = _onDayBackgroundChange
    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents = _navigationEvents
    private val _screenState = MutableStateFlow(CalendarProfileRequirement.NONE)
    val screenState = _screenState
    val isLoading: StateFlow<Boolean> = eventsViewModel.isLoading()

    /**
     * Registered by the host so each return to the foreground records the current view mode again.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            trackScreen()
        }
    }

    init {
        // track the screen whenever the view mode is emitted
        aj.o_2(viewMode)
            .onEach { trackScreen() }
            .launchIn(viewModelScope)

        // Started here so the feed's work is tied to viewModelScope and ends when the view model
        // is cleared.
        eventsViewModel.subscribe(viewModelScope)

        // decide what blocks the calendar from being shown
        combine(
            profileRepository.myProfile(),
            profileRepository.partnerProfile(),
            counsellorSubscriptionRepository.subscriptionDetail(),
            eventsViewModel.globalError()
        ) { myProfile, partnerProfile, subscription, error ->
            val requirement = when {
                // Order sets precedence: a missing own profile wins over a missing partner
                // profile, which wins over a feed error.
                myProfile == null -> CalendarProfileRequirement.REQUIRE_MY_PROFILE
                // A missing partner profile blocks the calendar only while an affinity
                // subscription is active.
                partnerProfile == null && subscription.anyAffinitySubscribed -> CalendarProfileRequirement.REQUIRE_PARTNER_PROFILE
                error != null -> CalendarProfileRequirement.ERROR
                else -> CalendarProfileRequirement.NONE
            }
            _screenState.value = requirement
        }.launchIn(viewModelScope)
    }

    private fun trackScreen() {
        // The when must stay exhaustive; a new view mode needs a screen name here or this stops
        // compiling.
        val screenName = when (_viewMode.value) {
            CalendarViewMode.MONTH -> ScreenName.CALENDAR_MONTH
            CalendarViewMode.LIST -> ScreenName.CALENDAR_LIST
        }
        analytics.sendScreen(screenName)
    }
}
