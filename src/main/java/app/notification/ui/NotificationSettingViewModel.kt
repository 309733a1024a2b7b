package app.notification.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.notifications.NotificationActions
import app.notification.LocalNotificationManager
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * One notification's setting (T11): its enable switch and its time row.
 */
class NotificationSettingViewModel(
    private val actions: NotificationActions,
    private val notificationManager: LocalNotificationManager,
) : ViewModel() {

    /** The notification on screen. */
    @JvmField val notificationState = MutableStateFlow<Notification?>(null)

    private val dateChannel = Channel<NotificationTime>(Channel.CONFLATED)

    /** The time dialog to open, on the notification's time. */
    val dateFlow: Flow<NotificationTime> = dateChannel.receiveAsFlow()

    /** Turns the notification on or off and saves it (which re-arms its alarm). */
    fun setEnabled(enabled: Boolean) {
        val notification = notificationState.value?.copy(isEnabled = enabled) ?: return
        notificationState.value = notification
        viewModelScope.launch { notificationManager.update(notification) }
    }

    /** The time row: asks for the time dialog. */
    suspend fun handleClickDate(time: NotificationTime) {
        dateChannel.send(time)
    }
}
