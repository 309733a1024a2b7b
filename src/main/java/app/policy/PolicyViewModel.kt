/*
 * Turns a policy row's url into a web view navigation through the shared setting navigation view
 * model.
 */
package app.policy

import androidx.lifecycle.ViewModel
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import app.webview.WebViewArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The Setting tab's policies screen: each row opens its page in the setting tab's web view.
 */
class PolicyViewModel(
    private val resolver: StringResolver,
) : ViewModel() {

    /** The setting tab's navigation, set by the fragment. */
    var navigationViewModel: SettingNavigationViewModel? = null

    /** Nothing this screen holds fails. */
    val errors: Flow<Throwable> = emptyFlow()

    fun openUrl(url: String) {
        // Does nothing until the fragment sets navigationViewModel; the web view gets the url and
        // no kind.
        navigationViewModel?.navigateToWebView(WebViewArgs(url, null))
    }
}
