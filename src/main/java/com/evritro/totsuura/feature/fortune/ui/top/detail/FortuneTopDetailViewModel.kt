/*
 * Holds the detail list state for one tab. The counsellor store's calendars are mapped into
 * product view data for that tab, and a refresh indicator is derived from them together with a
 * separate loading flag. Two rendezvous channels carry one-off events to the fragment: profile
 * requests and the end of a refresh. handleLink intercepts two profile-gated URLs and asks a
 * repository for a personalised URL. When none can be built, it remembers the link and requests
 * the profile setting dialog.
 */
package com.evritro.totsuura.feature.fortune.ui.top.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tab.FortuneTab
import com.evritro.totsuura.model.common.Resource
import app.common.StringResolver
import app.config.ApiConfig
import app.fortune3.CounsellorStore
import app.fortune3.NumberStateHolder
import app.fortune3.SkyStarStateHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.fortune.navigation.FortuneNavigationViewModel
import webpage.WebPage as WebViewTarget
import ui.RefreshCoroutine

class FortuneTopDetailViewModel(
    val linkResolver: StringResolver,
    val repository: CounsellorStore,
    val userRepository: SkyStarStateHolder,
    val productRepository: NumberStateHolder
) : ViewModel() {

    /**
     * Set by the fragment during first view creation; until then, every navigation call through it
     * is skipped silently.
     */
    internal var navigationViewModel: FortuneNavigationViewModel? = null
    var pendingLink: WebViewTarget? = null

    val mutableTab = MutableStateFlow<FortuneTab?>(null)
    val tab = mutableTab

    /**
     * Channel() has no buffer, so send suspends until the fragment collects the event; while no
     * view is started, the sending coroutine waits instead of dropping it.
     */
    private val actionChannel: Channel<Unit> = Channel()
    val actionEvents = actionChannel

    private val refreshChannel: Channel<Unit> = Channel()
    val refreshEvents = refreshChannel

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading

    /**
     * Null calendar emissions are skipped. Any exception from building view data is turned into an
     * error Resource that keeps the source's isLoading, so the flow keeps running. Eager sharing
     * starts collection when the view model is constructed, with Resource.loading as the first
     * value.
     */
    val resource = repository.calendars.filterNotNull().map {
        try {
            Resource(it.value?.run {
                val counsellor = requireNotNull(mutableTab.value?.counsellor)
                FortuneProductViewData.Factory.create(counsellor, this)
            }, it.exception, it.isLoading)
        } catch (e: Throwable) {
            Resource(null, e, it.isLoading)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading)

    /**
     * The result is true only when resource is loading, it is not the first-time load, and the
     * loading flag is off. For example, a refresh gives true, but the same load during a dismiss
     * fetch, with the flag on, gives false.
     */
    val isLoading: StateFlow<Boolean> = combine(resource, loading) { r, l ->
        r.isLoading && !r.isFirstTimeLoading && !l
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Pull-to-refresh: reloads the products, then tells the fragment to stop the spinner.
     */
    fun refresh() {
        viewModelScope.launch {
            RefreshCoroutine(this@FortuneTopDetailViewModel).invokeSuspend()
            // Sent only after the refresh coroutine returns, so the fragment stops the spinner
            // once loading has finished.
            refreshChannel.send(Unit)
        }
    }

    fun handleLink(target: WebViewTarget): Boolean {
        // The result is true for both gated URLs even if no personalised URL can be built later,
        // because that outcome is handled asynchronously below.
        val handled = when (target.url) {
            ApiConfig.getMyNumberUrl(), ApiConfig.getTenseiUrl() -> true
            else -> false
        }
        // These links need a profile; without one the profile setting is requested first
        when (target.url) {
            ApiConfig.getMyNumberUrl() -> viewModelScope.launch {
                // A null URL means the profile is not set yet. The target is kept in pendingLink,
                // and the fragment's dialog callback replays it once a profile arrives.
                val url = productRepository.buildUrl()
                if (url == null) {
                    pendingLink = target
                    actionChannel.send(Unit)
                } else {
                    navigationViewModel?.navigateToWebView(WebViewTarget.UrlBuilder.create(linkResolver, url))
                }
            }
            ApiConfig.getTenseiUrl() -> viewModelScope.launch {
                val url = userRepository.buildUrl()
                if (url == null) {
                    pendingLink = target
                    actionChannel.send(Unit)
                } else {
                    navigationViewModel?.navigateToWebView(WebViewTarget.UrlBuilder.create(linkResolver, url))
                }
            }
        }
        return handled
    }
}
