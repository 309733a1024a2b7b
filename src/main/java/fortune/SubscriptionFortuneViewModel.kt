/*
 * Builds a fortune page URL from the active profile and subscription detail, and drives a web page
 * through WebViewModelCore, which backs most ListController members. Each new URL text goes to
 * fortuneActions.load, after setup has run in init. In-app scheme links become counsellor events,
 * links on the fortune host are not overridden, and fortuneActions decides all other links.
 * refresh reloads the page and then refetches subscription detail, which can change the URL.
 */
package fortune

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.fortune.Counsellor
import app.common.DateFormats
import app.common.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.profile2.ProfileRepository
import app.counsellor.CounsellorSubscriptionSource
import app.webview.ListController
import app.webview.WebViewModelCore

class SubscriptionFortuneViewModel(
    private val profileRepository: ProfileRepository,
    private val subscriptionRepository: CounsellorSubscriptionSource,
    private val fortuneActions: WebViewModelCore
) : ViewModel(),
    ListController {

    private val urlState = combine(
        profileRepository.getActiveProfiles(),
        subscriptionRepository.subscriptionDetailFlow(),
    ) { profile, subscriptionDetail ->
        Logger.d("SubscriptionFortuneViewModel#urlState($profile,$subscriptionDetail,${subscriptionDetail?.type})")
        // A missing name, birthday or subscription detail makes requireNotNull throw. The whole
        // URL then falls back to an empty string. stateIn also starts from an empty string, so
        // load can first receive one.
        runCatching {
            Uri.parse("https://app-host.example/api/get_uranai_ryuun.php").buildUpon()
                .appendQueryParameter("name", requireNotNull(profile?.name))
                .appendQueryParameter(
                    "birth",
                    requireNotNull(profile?.birthday).format(DateFormats.compactDateFormat)
                )
                .appendQueryParameter("type_r", requireNotNull(subscriptionDetail).type)
                .appendQueryParameter(
                    "lang", KoinServiceHolder.koinLazy.value.currentLanguage().toString()
                )
                .build().toString()
        }.getOrElse { "" }
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    val backPressObserver = BackPressedWhenStartedObserver(viewModelScope)

    init {
        // setup runs before the collector below starts, so fortuneActions has its scope before the
        // first load.
        fortuneActions.setup(viewModelScope)
        // Subscribing here starts the Lazily shared combine at construction. Because a StateFlow
        // drops equal values, load runs only when the URL text changes.
        urlState.onEach { fortuneActions.load(it) }.launchIn(viewModelScope)
    }

    override fun getSavedState() = fortuneActions.getSavedState()
    override val urlFlow = fortuneActions.urlFlow
    override val backFlow = fortuneActions.backFlow
    override val finishChannel = fortuneActions.finishChannel
    override val loadFlow = fortuneActions.loadFlow
    override val reloadFlow = fortuneActions.reloadFlow
    /**
     * errorFlow is exposed under this name and not as a ListController override.
     */
    val closeEvents = fortuneActions.errorFlow
    override val scrollFlow = fortuneActions.scrollFlow
    override fun getCanGoBack() = fortuneActions.getCanGoBack()
    override val hasError = fortuneActions.hasError
    override val title = fortuneActions.title
    override val isLoading = fortuneActions.isLoading
    override val pageReadyState = fortuneActions.pageReadyState
    override val errorShownState = fortuneActions.errorShownState
    override val refreshingState = fortuneActions.refreshingState

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val uri = Uri.parse(url)
        // In-app scheme links select a counsellor and are never loaded
        if(uri.scheme == "totsuura-web"){
            val counsellor = when(url) {
                "totsuura-web://inapp/hoshi" -> Counsellor.HOSHI
                "totsuura-web://inapp/noriko" -> Counsellor.NORIKO
                "totsuura-web://inapp/shiuma" -> Counsellor.SHIUMA
                "totsuura-web://inapp/reon" -> Counsellor.LEON
                "totsuura-web://inapp/reina" -> Counsellor.REINA
                else -> null
            }
            if(counsellor != null)
                viewModelScope.launch { counsellorChannel.send(counsellor) }
            return true
        }
        // Pages on the fortune host itself return false; fortuneActions decides for other hosts.
        return when(uri.host) {
            "app-host.example" -> false
            else -> fortuneActions.shouldOverrideUrlLoading(url)
        }
    }

    override fun refresh() {
        // Both steps run in order in one coroutine, so subscription detail is fetched only after
        // fortuneActions.refresh returns. New detail can then re-emit urlState with a new URL.
        viewModelScope.launch {
            fortuneActions.refresh()
            subscriptionRepository.fetchSubscriptionDetail()
        }
    }
    override fun retry() = fortuneActions.retry()
    override fun reset() = fortuneActions.reset()
    override fun onPageStarted() = fortuneActions.onPageStarted()
    override fun goBack() = fortuneActions.goBack()
    override fun handleError(errorMessage: String) = fortuneActions.handleError(errorMessage)

    /**
     * CONFLATED keeps only the latest unread counsellor, so send never suspends and a quick second
     * tap replaces the first.
     */
    private val counsellorChannel = Channel<Counsellor>(Channel.CONFLATED)
    val counsellorEvents = counsellorChannel
}
