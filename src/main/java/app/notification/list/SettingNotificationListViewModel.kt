package app.notification.list

import androidx.lifecycle.ViewModel
import app.data.notifications.NotificationSource

/**
 * The notification list screen's view model (T10), bound as the `model` variable of
 * fragment_setting_notification_list; the list's notifications come from [source].
 */
class SettingNotificationListViewModel(
    private val source: NotificationSource,
) : ViewModel()
