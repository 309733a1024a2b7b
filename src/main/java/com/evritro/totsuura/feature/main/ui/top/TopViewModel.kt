/*
 * Holds the main top screen's state: the selected tab, flags for premium, notifications and entry
 * visibility, and event channels the UI collects. The init block wires the toggle binder, purchase
 * status, the subscribed flag and the initial loader into these flows, and gates the banner popup
 * and important-notice handling behind being subscribed. Tab changes go through handleSelectTab,
 * which may send a profile event instead of switching tabs. Calendar permission and popup button
 * handling go to helper coroutine objects that are given this view model.
 */
package com.evritro.totsuura.feature.main.ui.top

import analytics.FortuneTriggerSource
import app.analytics2.ScreenName
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.top.HandleCalendarPermissionCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.ProfileChangeTrigger
import calendar.RefreshEntriesCtrl
import com.evritro.totsuura.model.fortune.Counsellor
import app.main.top.HandleImportantNoticeClickPositiveCoroutine
import app.main.top.HandleNoticePopupClickPositiveCoroutine
import com.evritro.totsuura.model.notice.ImportantNotice
import com.evritro.totsuura.model.profile.ProfileType
import fortune.FortuneController
import app.fortune3.PurchaseStatusSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import loader.InitialLoader
import notice.ImportantNoticeActions
import notice.ImportantNoticesSource
import notice.NoticePopupStateSource
import notice.NoticePopupWatchApi
import notice.NoticeSyncApi
import premium.PremiumSource
import app.profile2.ProfileRepository
import app.ui.session.Refreshable
import app.ui.session.ToggleBinder
import app.main.top.MainTab

class TopViewModel(
    private val fortuneTrigger: FortuneTriggerSource,
    val repository: RefreshEntriesCtrl,
    val profileSource: ProfileChangeTrigger,
    private val fortuneController: FortuneController,
    private val subscriptionState: ProfileRepository,
    private val entryController: Refreshable,
    internal val noticeRepository: NoticeSyncApi,
    purchaseStatus: PurchaseStatusSource,
    premiumSource: PremiumSource,
    initialLoader: InitialLoader,
    toggleBinder: ToggleBinder,
    private val bannerRepository: NoticePopupWatchApi,
    importantNotices: ImportantNoticesSource,
    internal val alertRepository: ImportantNoticeActions,
    noticePopupState: NoticePopupStateSource,
) : ViewModel() {

    /**
     * The tab starts as CALENDAR. selectedTabFlow is the same mutable object, not a read-only
     * view, so a write through either is seen by both.
     */
    internal val selectedTab = MutableStateFlow(MainTab.CALENDAR)
    val selectedTabFlow = selectedTab
    /**
     * The channel is conflated, so a send never suspends, and several sends before the UI reads
     * are merged into one signal.
     */
    private val selectedTabChannel = Channel<Unit>(Channel.CONFLATED)
    val selectedTabEvents = selectedTabChannel
    /**
     * A rendezvous channel: the launched send in handleSelectTab suspends until the UI receives
     * the value.
     */
    private val profileChannel = Channel<ProfileType?>()
    val profileEvents = profileChannel
    private val premiumActive = MutableStateFlow(false)
    val premiumFlow: StateFlow<Boolean> = premiumActive.asStateFlow()

    val notificationEnabled = MutableStateFlow(false)
    val notificationFlow: StateFlow<Boolean> = notificationEnabled.asStateFlow()
    val stateFlow: StateFlow<Boolean> = noticePopupState.needsPopup
    private val entryVisible = MutableStateFlow(false)

    val entryFlow: StateFlow<Boolean> = entryVisible.asStateFlow()

    /**
     * Seeded from isPremium() once at construction. The filters below react to its later changes.
     */
    internal val subscribed = MutableStateFlow(premiumSource.isPremium())
    val subscribedFlow: StateFlow<Boolean> = subscribed.asStateFlow()

    private val fortuneChannel = Channel<Unit>()
    val fortuneEvents = fortuneChannel
    internal val refreshChannel = Channel<ImportantNotice>()
    val refreshEvents = refreshChannel
    internal val noticeChannel = Channel<ImportantNotice>()
    val noticeEvents = noticeChannel
    internal val tabSyncChannel = Channel<Counsellor?>(Channel.CONFLATED)
    val tabSyncEvents = tabSyncChannel

    /**
     * Turns each true value of loadedFlow into a Unit signal. conflate keeps at most one pending
     * signal for a slow reader, and produceIn starts collecting right away in viewModelScope.
     */
    val refreshSignal = initialLoader.loadedFlow()
        .filter { it }
        .map { }
        .conflate()
        .produceIn(viewModelScope)

    init {
        // The binder is bound to viewModelScope before its flows are collected, so its work ends
        // when the view model is cleared.
        toggleBinder.bind(viewModelScope)
        toggleBinder.isVisible()
            .onEach { notificationEnabled.value = it }
            .launchIn(viewModelScope)
        toggleBinder.isEnabled()
            .onEach { entryVisible.value = it }
            .launchIn(viewModelScope)
        purchaseStatus.observeStatus().onEach { premiumActive.value = it }.launchIn(viewModelScope)

        // Only a user who is not premium at construction gets the single selected-tab event. The
        // send runs in a coroutine because send is a suspend call.
        if (!premiumSource.isPremium()) {
            viewModelScope.launch { selectedTabChannel.send(Unit) }
        }
        // A StateFlow skips repeated equal values, so the check runs for the initial true value or
        // when the flag turns true again. The send on the rendezvous fortuneChannel suspends this
        // collector until the UI receives it.
        subscribed
            .filter { it }
            .onEach { if (bannerRepository.shouldShow()) fortuneChannel.send(Unit) }
            .launchIn(viewModelScope)

        // Handle the first important notice once the user is subscribed.
        combine(importantNotices.importantNotices, subscribed.mapNotNull { if (it) Unit else null }) { notices, _ ->
            val notice = notices.firstOrNull()
            // An empty list gives null, and nothing is handled. combine keeps the last Unit, so
            // once subscribed has been true, every new notice list starts another handler, even
            // after the flag turns false.
            if (notice != null) {
                viewModelScope.launch { HandleImportantNoticeCoroutine(notice) }
            }
        }.launchIn(viewModelScope)

        // Track the Fortune screen when the selected tab flow emits while on that tab.
        selectedTabFlow
            .onEach {
                // The StateFlow replays its current value on collection. With CALENDAR as the
                // start value, tracking first happens when FORTUNE is set.
                if (selectedTab.value == MainTab.FORTUNE) {
                    fortuneTrigger.trackScreen(ScreenName.FORTUNE)
                }
            }
            .launchIn(viewModelScope)

        // Trigger the initial load.
        viewModelScope.launch { initialLoader.load() }
    }

    /**
     * Builds the helper with this view model and the notice, then invokes it.
     */
    private suspend fun HandleImportantNoticeCoroutine(notice: ImportantNotice) {
        app.main.top.HandleImportantNoticeCoroutine(this, notice)()
    }

    fun handleSelectTab(tab: MainTab) {
        // With no active profiles, the tab stays as it was and a MY profile event is sent instead.
        if (tab == MainTab.SUBS && subscriptionState.getActiveProfiles().value == null) {
            viewModelScope.launch { profileChannel.send(ProfileType.MY) }
            return
        }
        selectedTab.value = tab
        when (tab) {
            MainTab.FORTUNE -> fortuneController.onSelected()
            MainTab.ENTRY -> {
                // Cleared before refresh(). The isEnabled collector in init can set it back to
                // true later.
                entryVisible.value = false
                entryController.refresh()
            }
            else -> Unit
        }
    }

    /** Runs after the calendar permission request, whatever its answer. */
    fun handleCalendarPermission() {
        // Launched in viewModelScope, so the helper is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { HandleCalendarPermissionCoroutine(this@TopViewModel)() }
    }

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }
        override fun onStop(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onCreate(owner: LifecycleOwner) {}
        override fun onDestroy(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {
            // A pause while on the Fortune tab records one more Fortune screen view, in addition
            // to the one recorded on tab selection.
            if (selectedTab.value == MainTab.FORTUNE) {
                fortuneTrigger.trackScreen(ScreenName.FORTUNE)
            }
        }
    }
}

/** After "detail" on an important notice: the Setting tab shows it in its notice list. */
internal suspend fun handleImportantNoticeClickPositive(viewModel: TopViewModel, notice: ImportantNotice) =
    HandleImportantNoticeClickPositiveCoroutine(viewModel, notice)()

/** After the free-trial popup's positive button: the subscription appeal opens for NORIKO. */
internal suspend fun handleNoticePopupClickPositive(viewModel: TopViewModel) =
    HandleNoticePopupClickPositiveCoroutine(viewModel)()
