package app.entry

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ui.session.StateBinder
import app.webview.ListController
import app.webview.WebViewModelCore

import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EntryTopViewModel(
    private val state: WebViewModelCore,
    private val actions: StateBinder,
) : ListController, ViewModel() {

    /**
     * Scoped to viewModelScope, so it stops when the ViewModel is cleared.
     */
    private val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

    init {
        // Setup and bind run before collecting actions.state, so the first emitted state reaches
        // an initialized core.
        state.setup(viewModelScope)
        actions.bind(viewModelScope)
        // Each state emission triggers a load, so repeated emissions reload repeatedly.
        actions.state
            .onEach { state.load(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Members map to differently named state members, for example clickEvent to backFlow; follow
     * the right-hand side, not the left name.
     */
    override val clickEvent = state.backFlow
    override val subtitle = state.canGoBack
    override val arguments: Bundle? = state.savedState

    override val title = state.title
    override val textInput = state.urlFlow
    override val refreshEvent = state.loadFlow
    override val searchEvent = state.reloadFlow
    override val navigation = state.errorShownState
    override val dialogEvent = state.refreshingState
    override val screenEvent = state.finishChannel
    override val isLoading: StateFlow<Boolean> = state.loadingView
    override val errorEvent = state.hasError

    /**
     * Each callback likewise delegates to a differently named core method, such as onClose to
     * refresh.
     */
    override fun onClose() = state.refresh()
    override fun onBack() = state.retry()
    override fun onSelect(url: String) = state.handleError(url)
    override fun onCreate() = state.goBack()
    override fun onNext() = state.reset()
    override fun onRetry() = state.onPageStarted()
    override fun isValid(url: String) = state.shouldOverrideUrlLoading(url)
    override val pageReady = state.pageReadyState
}
