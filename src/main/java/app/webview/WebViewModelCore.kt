/*
 * Bridges a WebView and its screen by turning page callbacks and user actions into one-shot events
 * on conflated channels, and by exposing screen state as MutableStateFlows. Call setup first:
 * every send is launched in the stored scope, so while that scope is null `scope?.launch` does
 * nothing and the event is lost. The errorOccurred flag is set by handleError, cleared by
 * onPageStarted, and copied into errorShown by reset.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import app.config.ApiConfig
import com.evritro.totsuura.model.exception.WebException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WebViewModelCore : ListController {
    private val savedState = Bundle(0)

    /**
     * A conflated channel keeps only the newest unread value, so a second URL sent before the
     * collector receives replaces the first.
     */
    val urlChannel = Channel<String>(Channel.CONFLATED)
    override val urlFlow: ReceiveChannel<String> = urlChannel

    val backChannel = Channel<Unit>(Channel.CONFLATED)
    override val backFlow = backChannel

    override val finishChannel = Channel<Unit>(Channel.CONFLATED)

    private val loadChannel = Channel<String>(Channel.CONFLATED)
    override val loadFlow = loadChannel

    private val reloadChannel = Channel<Unit>(Channel.CONFLATED)
    override val reloadFlow = reloadChannel

    val errorChannel = Channel<WebException>(Channel.CONFLATED)
    val errorFlow = errorChannel

    val scrollChannel = Channel<Unit>(Channel.CONFLATED)
    override val scrollFlow = scrollChannel

    private val canGoBack = MutableStateFlow(false)

    override val hasError = MutableStateFlow(false)

    override val title = MutableStateFlow("")

    val refreshing = MutableStateFlow(false)
    override val refreshingState = refreshing

    val loading = MutableStateFlow(true)
    /**
     * Starts as a copy of loading's current value and only follows later changes once setup has
     * started the mirroring coroutine.
     */
    val loadingState = MutableStateFlow(loading.value)
    override val isLoading = loadingState

    val pageReady = MutableStateFlow(true)
    override val pageReadyState = pageReady

    val errorShown = MutableStateFlow(false)
    override val errorShownState = errorShown

    private var errorOccurred = false

    private var scope: CoroutineScope? = null

    fun setup(scope: CoroutineScope) {
        // Later calls are ignored, so the first scope stays in use.
        if (this.scope != null) return
        this.scope = scope

        // Mirrors the loading state into loadingState for the lifetime of the scope.
        loading.onEach { loadingState.value = it }.launchIn(scope)
    }

    override fun onPageStarted() {
        loading.value = true
        errorOccurred = false
    }

    // URLs on the API host stay in the WebView; any other URL is handed out through urlChannel.
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val urlHost = Uri.parse(url).host
        val urlHostNewDomain  = ApiConfig.apiHost
        // A URL whose parsed host matches ApiConfig.apiHost returns false and stays in the
        // WebView; any other host returns true and is queued on urlChannel.
        return if (urlHostNewDomain == urlHost) {
            false
        } else {
            scope?.launch { urlChannel.send(url) }
            true
        }
    }

    fun load(url: String) {
        scope?.launch { loadChannel.send(url) }
    }

    override fun handleError(errorMessage: String) {
        errorOccurred = true
        scope?.launch { errorChannel.send(WebException(errorMessage)) }
    }

    override fun refresh() {
        refreshing.value = true
        scope?.launch { reloadChannel.send(Unit) }
    }


    override fun retry() {
        loading.value = true
        scope?.launch { reloadChannel.send(Unit) }
    }

    override fun reset() {
        // This is true only if handleError ran after the most recent onPageStarted.
        errorShown.value = errorOccurred
        refreshing.value = false
        loading.value = false
        pageReady.value = false
    }


    override fun getCanGoBack(): MutableStateFlow<Boolean> {
        return canGoBack
    }

    override fun goBack() {
        // When there is no history to go back to, the finish event is sent so the collector can
        // close the screen.
        if (canGoBack.value) {
            scope?.launch { backChannel.send(Unit) }
        } else {
            scope?.launch { finishChannel.send(Unit) }
        }
    }

    override fun getSavedState(): Bundle {
        return savedState
    }
}
