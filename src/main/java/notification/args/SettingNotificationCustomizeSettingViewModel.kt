/*
 * Holds the edited state of one notification's custom settings as flows. initialize seeds the
 * notification and name once; setters and toggles then replace the notification with changed
 * copies, and save and id flags are derived from it. Effect classes in this package send dates,
 * dialogs and errors into conflated channels, and the date and dialog channels are merged into one
 * stream of DialogAction values.
 */
package notification.args

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.LocalNotificationManager
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationTime
import dialog.TextDialogViewData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

class SettingNotificationCustomizeSettingViewModel(
    internal val repository: LocalNotificationManager,
) : ViewModel() {
    internal val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)
    var navigator: SettingNavigationViewModel? = null
    /**
     * Null until initialize runs; in that state every edit method either returns early or leaves
     * it null.
     */
    val notificationState = MutableStateFlow<Notification?>(null)
    /**
     * The same flow object as notificationState, so writes through either name are seen by both.
     */
    val notification: MutableStateFlow<Notification?> = notificationState
    internal val errorChannel = Channel<Throwable>(Channel.CONFLATED)

    internal val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    internal val dateChannel = Channel<NotificationTime>(Channel.CONFLATED)
    /**
     * Shared eagerly, so the channel is drained as soon as the view model exists; a time sent
     * while nothing collects is dropped.
     */
    val dateEvents = dateChannel.receiveAsFlow().map { DialogAction(calendar = it, title = null) }.shareIn(viewModelScope, SharingStarted.Eagerly)

    // ダイアログで表示する
    internal val dialogChannel = Channel<TextDialogViewData>(Channel.CONFLATED)
    /**
     * Each date becomes a DialogAction with only calendar set, and each text dialog becomes one
     * with only title set.
     */
    val dialogEvents = merge(dateEvents, dialogChannel.receiveAsFlow().map { DialogAction(calendar = null, title = it) })

    val nameState = MutableStateFlow<String?>(null)
    val maxNameLength = 20

    /**
     * True only when the name is non-empty and the notification has conditions; for example, name
     * "A" with no conditions gives false.
     */
    val canSaveCombinedState: StateFlow<Boolean> =
        nameState.combine(notification) { name, current ->
            !name.isNullOrEmpty() && current?.conditions?.hasConditions == true
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * For example, id 5 gives true, while a null notification or id 0 gives false.
     */
    val hasIdState: StateFlow<Boolean> = notification.map {
        (it?.id ?: 0L) > 0L
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Shows [data] (a new, empty notification when null); its screen goes back through [navigator]. */
    fun initialize(navigator: SettingNavigationViewModel, data: Notification?) {
        this.navigator = navigator
        // A later call keeps the edits already made and only replaces navigator.
        if (notificationState.value == null) {
            notificationState.value = data ?: Notification.empty
            // The name follows data's title, so for a new notification it stays null and saving
            // stays disabled until nameState is set.
            nameState.value = data?.title
        }
    }

    /** The time chosen in the time dialog. */
    fun setTime(time: NotificationTime) {
        notificationState.value = notificationState.value?.copy(time = time)
    }

    fun toggleLuckyEvent(event: LuckyEvent) {
        // Lucky events go through add and remove, while the moon and six-label events below each
        // hold one value that is replaced or cleared.
        val current = notificationState.value ?: return
        notificationState.value = current.copy(
            conditions = if(current.conditions.has(event)) {
                current.conditions.remove(event)
            } else {
                current.conditions.add(event)
            }
        )
    }

    fun toggleMoonEvent(event: MoonEvent) {
        val current = notificationState.value ?: return
        notificationState.value = current.copy(
            conditions = if(current.conditions.has(event)) {
                current.conditions.copy(moonEvents = null)
            } else {
                current.conditions.copy(moonEvents = event)
            }
        )
    }

    fun toggleSixLabelEvent(event: SixLabelEvent) {
        val current = notificationState.value ?: return
        notificationState.value = current.copy(
            conditions = if(current.conditions.has(event)) {
                current.conditions.copy(sixLabelEvents = null)
            } else {
                current.conditions.copy(sixLabelEvents = event)
            }
        )
    }
}
