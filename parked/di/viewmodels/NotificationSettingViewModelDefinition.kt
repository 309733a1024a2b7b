package di.viewmodels

import app.data.notifications.NotificationActions
import app.notification.LocalNotificationManager
import app.notification.ui.NotificationSettingViewModel
import pk.a_2
import sk.c_2

/**
 * Creates NotificationSettingViewModel from the notification actions and the local notification
 * manager.
 */
internal object NotificationSettingViewModelDefinition : Function2<c_2, a_2, NotificationSettingViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = NotificationSettingViewModel(
        actions = scope.a(null, NotificationActions::class, null),
        notificationManager = scope.a(null, LocalNotificationManager::class, null)
    )
}
