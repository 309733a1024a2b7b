/*
 * Groups the stored notifications for the list screen and lets the editing mode switch them all
 * on. The notifications flow splits the source's list into two built-in id ranges and the
 * customized ones. It mirrors each grouping into uiState for later reads and turns a read failure
 * into an error event. subscribeAll works from that mirrored state, so the list must have been
 * collected at least once.
 */
package app.notification.list

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.data.notifications.NotificationSource
import app.notification.LocalNotificationManager
import app.setting.SettingNavigationViewModel
import notificationlist.NotificationListData
import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The notification list screen's view model, bound as the `model` variable of
 * fragment_setting_notification_list; the list's notifications come from [source], and
 * [notificationManager] saves them.
 */
class SettingNotificationListViewModel(
    private val notificationManager: LocalNotificationManager,
    private val source: NotificationSource,
) : ViewModel() {
    /** The setting tab's navigation, which the list's rows open their screens through. */
    var navigationViewModel: SettingNavigationViewModel? = null

    /**
     * Conflated: an error sent before anyone collects is kept, but only the latest one.
     */
    private val errorChannel = Channel<Throwable>(Channel.CONFLATED)

    /** Failures of reading or saving the notifications. */
    val errorEvents: Flow<Throwable> = errorChannel.receiveAsFlow()

    /** The list on show (null until it is read). */
    val uiState = UiState()

    class UiState {
        val state = MutableStateFlow<NotificationListData?>(null)
    }

    /** The stored notifications, grouped as the list shows them. */
    val notifications: Flow<NotificationListData> = source.notifications
        .map { list ->
            NotificationListData(
                group1 = list.filter { it.id in BUILT_IN_GROUP1 },
                group2 = list.filter { it.id in BUILT_IN_GROUP2 },
                customize = list.filter { it.isCustomize },
            )
        }
        .onEach { uiState.state.value = it }
        .catch { errorChannel.send(it) }

    /** This screen opens its screens through [navigationViewModel]; it sends no directions of its own. */
    val navigationEvents: Flow<NavDirections> = emptyFlow()

    fun initialize(navigator: SettingNavigationViewModel) {
        // Must be called by the fragment before any row navigates, since navigationViewModel
        // starts null.
        navigationViewModel = navigator
    }

    /** The add row in the editing mode: switches every listed notification on (arming their alarms). */
    suspend fun subscribeAll(viewModel: SettingNotificationListViewModel) {
        // The state is null until notifications has emitted; nothing is switched on then.
        val data = viewModel.uiState.state.value ?: return
        (data.group1 + data.group2 + data.customize).filterNot(Notification::isEnabled).forEach {
            // Each failure is reported, and the loop goes on with the next notification.
            notificationManager.update(it.copy(isEnabled = true)).onFailure { e -> errorChannel.send(e) }
        }
    }

    private companion object {
        /**
         * Both ranges include their end ids.
         */
        val BUILT_IN_GROUP1 = Notification.ID_LUCKY_DAY_TENSHABI..Notification.ID_SIX_LABEL_TAIAN
        val BUILT_IN_GROUP2 = Notification.ID_ANYWAY_LUCKY_DAY..Notification.ID_ANYWAY_WANT_STAT_DAY
    }
}
