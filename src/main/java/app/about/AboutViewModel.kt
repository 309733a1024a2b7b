package app.about

import androidx.lifecycle.ViewModel
import app.common.AppInfo
import app.common.StringResolver
import app.config.ApiConfig
import app.setting.SettingNavigationViewModel
import app.webview.WebViewArgs
import com.evritro.totsuura.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Setting tab's "about app" screen: the version row's value and the rows that open pages in
 * the setting tab's web view.
 */
class AboutViewModel(
    appInfo: AppInfo,
    private val resolver: StringResolver,
) : ViewModel() {

    @JvmField val versionInfo = MutableStateFlow(appInfo.versionCode.toString())

    /** The setting tab's navigation, set by the fragment. */
    private var navigationViewModel: SettingNavigationViewModel? = null

    fun setNavigationViewModel(viewModel: SettingNavigationViewModel) {
        navigationViewModel = viewModel
    }

    fun openUrl(url: String) {
        navigationViewModel?.navigateToWebView(WebViewArgs(url, null))
    }

    /** The overview's "about the program" row. */
    fun openAboutProgram() = openUrl("https://content.example/app/" + resolver.getString(R.string.url_about_program))

    /** The overview's "about this app" row. */
    fun openAboutThisApp() = openUrl("https://content.example/app/" + resolver.getString(R.string.url_about_this_app))
}
