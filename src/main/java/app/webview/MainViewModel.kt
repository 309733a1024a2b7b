package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver

/**
 * The setting and Fortune tabs' web view screens: the page given in its arguments, on the shared web view core.
 */
class MainViewModel(webViewModelCore: WebViewModelCore) : ViewModel(), ListController by webViewModelCore {

    val webState = webViewModelCore

    val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

    init {
        webState.setup(viewModelScope)
    }

    fun loadUrl(url: String) = webState.load(url)

    /** The Fortune tab's web view loads its page through init. */
    fun init(targetUrl: String) = loadUrl(targetUrl)
}
