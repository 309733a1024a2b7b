/*
 * Holds the send screen's state: the sender used by the send routine, an optional navigator, and a
 * failure channel. The routine writes failures into that channel, and the UI reads them through a
 * receive-only view. Error state, version and device info are also exposed as state flows.
 */
package feature.setting.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppInfo
import app.contacts.messaging.ContactsMessageSender
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.model.contacts.ContactsMessage
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow

internal class SettingContactSendViewModel(
    val sender: ContactsMessageSender,
    appInfo: AppInfo
) : ViewModel() {
    var navigator: SettingNavigationViewModel? = null

    val backPressedObserver = BackPressedWhenStartedObserver(
        scope = viewModelScope
    )

    val errorState = MutableStateFlow<ContactsMessage?>(null)
    /**
     * Same instance as errorState, so writes through either name are seen by both.
     */
    val errorFlow: MutableStateFlow<ContactsMessage?> = errorState

    /**
     * Conflated, so only the newest unread failure is kept and a send never suspends.
     */
    internal val failureChannel = Channel<Throwable>(Channel.CONFLATED)
    val failureEvents: ReceiveChannel<Throwable> = failureChannel

    val version = MutableStateFlow("1.12.0")
    val deviceInfo = MutableStateFlow(appInfo.deviceInfo())
}
