/*
 * Holds the about screen's version text and turns row taps into web-view page requests. Taps go
 * through openUrl, which sends WebViewArgs into a conflated channel from viewModelScope. The
 * fragment collects navigationEvents and hands each one back to navigate. navigate forwards it to
 * the SettingNavigationViewModel passed earlier to setNavigationViewModel, and if that setter has
 * not run yet, the request is dropped.
 */
package app.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppInfo
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import app.webview.WebViewArgs
import com.evritro.totsuura.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import settingabout.AboutViewAction

/**
 * The Setting tab's "about app" screen: the version row's value and the rows that open pages in
 * the setting tab's web view. A row's page goes out through [navigationEvents], which the
 * fragment hands back to [navigate] while it is started.
 */
class AboutViewModel(
    appInfo: AppInfo,
    private val resolver: StringResolver,
) : ViewModel() {

    /**
     * Starts at appInfo.version and is never changed by this class.
     */
    @JvmField val versionInfo = MutableStateFlow(appInfo.version)

    /** Nothing this screen holds fails. */
    val errors: Flow<Throwable> = emptyFlow()

    /** Nothing in the app asks this screen to finish its activity. */
    val actions: Flow<AboutViewAction> = emptyFlow()

    /**
     * CONFLATED keeps only the newest pending request, so send never suspends. If two rows are
     * tapped before the collector runs, only the later page opens.
     */
    private val navigationChannel = Channel<WebViewArgs>(Channel.CONFLATED)
    val navigationEvents: Flow<WebViewArgs> = navigationChannel.receiveAsFlow()

    /** The setting tab's navigation, set by the fragment. */
    private var navigationViewModel: SettingNavigationViewModel? = null

    fun setNavigationViewModel(viewModel: SettingNavigationViewModel) {
        navigationViewModel = viewModel
    }

    fun navigate(arguments: WebViewArgs) {
        navigationViewModel?.navigateToWebView(arguments)
    }

    fun openUrl(url: String) {
        // The second WebViewArgs argument is always null for pages opened here.
        viewModelScope.launch { navigationChannel.send(WebViewArgs(url, null)) }
    }

    /** The overview's "about the program" row. */
    fun openAboutProgram() = openUrl("https://content.example/app/" + resolver.getString(R.string.url_about_program))

    /** The overview's "about this app" row. */
    fun openAboutThisApp() = openUrl("https://content.example/app/" + resolver.getString(R.string.url_about_this_app))
}
