/*
 * Carries navigation requests from settings screens to the fragment through two conflated
 * channels, one of NavDirections and one of back-press signals. Each request is sent from a
 * coroutine in viewModelScope, so callers need not suspend, and the channel keeps only the latest
 * value not yet received. The fragment's destination listener writes currentDestination. The
 * navigation field and onResultCompleted together implement stepping back until a target
 * destination is reached.
 */
package app.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.WebViewDirections
import app.webview.WebViewArgs
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingNavigationViewModel : ViewModel() {
    /** Navigate（Action）用Channel */
    val navigationChannel = Channel<NavDirections>(Channel.CONFLATED)
    /** Navigate（Action）用Publisher */
    val navigationEvents: ReceiveChannel<NavDirections> = navigationChannel

    /** 背面キー押下イベント用Channel */
    private val backPressedChannel = Channel<Unit>(Channel.CONFLATED)
    /** 背面キー押下イベント用Publisher */
    val backPressedEvents: ReceiveChannel<Unit> = backPressedChannel

    private val pendingMessage = MutableStateFlow<String?>(null)

    /** 現在のDestination */
    var currentDestination: SettingDestination? = null

    /** The destination back presses return to; null once it is reached. */
    var navigation: SettingDestination? = null

    /** Goes back until [navigation] is the current destination. */
    fun onResultCompleted(navigation: SettingDestination) {
        this.navigation = navigation
        // Example: with a target of TOP and a current destination of CONTACT_COMPLETED, a back
        // press is sent. The fragment pops, its listener updates currentDestination and calls this
        // again with TOP, and this repeats until TOP is current, when the target is cleared.
        if (navigation == currentDestination) this.navigation = null else handleBackPressed()
    }

    /** 背面キー押下イベントを通知する */
    fun handleBackPressed() {
        // Launched in viewModelScope, so the send is cancelled with the view model and this can be
        // called from non-suspending code.
        viewModelScope.launch {
            backPressedChannel.send(Unit)
        }
    }

    /** WebViewへ遷移（Navigate） */
    fun navigateToWebView(arguments: WebViewArgs) {
        viewModelScope.launch {
            // The WebView arguments come from the url and title of the given WebViewArgs.
            navigationChannel.send(
                WebViewDirections(
                    arguments.url,
                    arguments.title,
                )
            )
        }
    }

    /** アプリ情報へ遷移（Navigate） */
    fun navigateToAboutApp() {
        viewModelScope.launch {
            navigationChannel.send(
                ActionOnlyNavDirections(
                    actionId = R.id.action_global_aboutAppSetting
                )
            )
        }
    }

    /** The notification's setting screen; a custom or new (null) notification opens the customize screen. */
    fun navigateToNotificationSetting(notification: Notification?) {
        viewModelScope.launch {
            NavigateToNotificationSetting(notification, this@SettingNavigationViewModel).navigate()
        }
    }

    /** カレンダーカスタマイズへ遷移（Navigate） */
    fun navigateToCalendarCustomize() {
        viewModelScope.launch {
            navigationChannel.send(
                ActionOnlyNavDirections(
                    actionId = R.id.action_global_calendarCustomize
                )
            )
        }
    }
}
