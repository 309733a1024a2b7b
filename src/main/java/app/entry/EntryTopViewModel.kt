/*
 * Exposes a WebViewModelCore as a ListController inside a ViewModel: every flow, state and action
 * is forwarded to the core, while init ties the core and the StateBinder to viewModelScope and
 * feeds each binder state into the core's load.
 */
package app.entry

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
    val state: WebViewModelCore,
    private val actions: StateBinder,
) : ListController, ViewModel() {

    /**
     * Shares viewModelScope, so its work is cancelled when the ViewModel is cleared.
     */
    val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

    init {
        state.setup(viewModelScope)
        actions.bind(viewModelScope)
        // Runs after setup and bind; each emitted state reloads the core until the scope is
        // cancelled.
        actions.state
            .onEach { state.load(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The property initializers below run after init, in declaration order, so they capture the
     * core's properties once, after setup.
     */
    override val backFlow = state.backFlow
    /**
     * These functions, unlike the captured properties, query the core on every call.
     */
    override fun getCanGoBack() = state.getCanGoBack()
    override fun getSavedState() = state.getSavedState()

    override val title = state.title
    override val urlFlow = state.urlFlow
    override val loadFlow = state.loadFlow
    override val reloadFlow = state.reloadFlow
    override val scrollFlow = state.scrollFlow
    override val errorShownState = state.errorShownState
    override val refreshingState = state.refreshingState
    override val finishChannel = state.finishChannel
    override val isLoading: StateFlow<Boolean> = state.isLoading
    override val hasError = state.hasError

    override fun refresh() = state.refresh()
    override fun retry() = state.retry()
    override fun handleError(errorMessage: String) = state.handleError(errorMessage)
    override fun goBack() = state.goBack()
    override fun reset() = state.reset()
    override fun onPageStarted() = state.onPageStarted()
    override fun shouldOverrideUrlLoading(url: String) = state.shouldOverrideUrlLoading(url)
    override val pageReadyState = state.pageReadyState
}
