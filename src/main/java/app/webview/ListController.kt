package app.webview

import android.os.Bundle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What a web view screen's model offers to bindWebView, WebClient and the layout_web_view binding:
 * events for the web view, its states, and the callbacks of the page.
 */
interface ListController {
    /** URLs to open outside the app. */
    val urlFlow: ReceiveChannel<String>
    val backFlow: ReceiveChannel<Unit>
    /** Back pressed with no history left. */
    val finishChannel: ReceiveChannel<Unit>
    val loadFlow: ReceiveChannel<String>
    val reloadFlow: ReceiveChannel<Unit>
    /** Go-forward requests for the web view. */
    val scrollFlow: ReceiveChannel<Unit>
    val hasError: StateFlow<Boolean>
    val title: StateFlow<String>
    val refreshingState: StateFlow<Boolean>
    val isLoading: StateFlow<Boolean>
    val pageReadyState: StateFlow<Boolean>
    val errorShownState: StateFlow<Boolean>

    fun onPageStarted()
    fun shouldOverrideUrlLoading(url: String): Boolean
    fun handleError(errorMessage: String)
    fun refresh()
    fun retry()
    /** The page finished loading. */
    fun reset()
    fun getCanGoBack(): MutableStateFlow<Boolean>
    fun goBack()
    fun getSavedState(): Bundle
}
