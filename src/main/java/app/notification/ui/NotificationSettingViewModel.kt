/*
 * Backs one notification's setting screen. initialize shows the handed notification, asks the
 * actions to watch its id, then mirrors every update into notificationState. setEnabled and
 * setTime copy the current notification, show the copy at once and save it through the manager in
 * the background. Dialog requests, read failures and save failures each go out on their own
 * conflated channel.
 */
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * One notification's setting: its enable switch and its time row.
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

    private val errorChannel = Channel<Throwable>(Channel.CONFLATED)

    /** Failures of reading the notification. */
    val errors: Flow<Throwable> = errorChannel.receiveAsFlow()

    private val exceptionChannel = Channel<Throwable>(Channel.CONFLATED)

    /** Failures of saving the notification. */
    val exceptionFlow: Flow<Throwable> = exceptionChannel.receiveAsFlow()

    /** Shows [data] on [viewModel] (the screen's, this one), then follows its stored state. */
    suspend fun initialize(viewModel: NotificationSettingViewModel, data: Notification?) {
        viewModel.notificationState.value = data
        // With no notification handed, nothing is watched, but updates are still collected.
        data?.let { actions.watch(it.id) }
        // Suspends for as long as updates arrive; a read failure is reported and ends the
        // collection.
        actions.getUpdates()
            .catch { errorChannel.send(it) }
            .collect { viewModel.notificationState.value = it }
    }

    /** Turns the notification on or off and saves it (which re-arms its alarm). */
    fun setEnabled(enabled: Boolean) {
        // Does nothing before initialize has set a notification.
        save(notificationState.value?.copy(isEnabled = enabled) ?: return)
    }

    /** The time chosen in the time dialog: saves it, which re-arms the alarm for that time. */
    fun setTime(time: NotificationTime) {
        save(notificationState.value?.copy(time = time) ?: return)
    }

    private fun save(notification: Notification) {
        // The screen shows the change before the save finishes; a failed save goes to
        // exceptionFlow while the shown state keeps the change.
        notificationState.value = notification
        viewModelScope.launch {
            notificationManager.update(notification).onFailure { exceptionChannel.send(it) }
        }
    }

    /** The time row: asks for the time dialog. */
    suspend fun handleClickDate(time: NotificationTime) {
        // send on a conflated channel returns at once.
        dateChannel.send(time)
    }
}
