package di.viewmodels

import app.data.notifications.NotificationSource
import notification.list.SettingNotificationListViewModel
import pk.a_2
import sk.c_2

/**
 * Creates the notification list view model from the NotificationSource in the scope.
 */
internal object SettingNotificationListViewModelDefinition : Function2<c_2, a_2, SettingNotificationListViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingNotificationListViewModel(
        source = scope.a(null, NotificationSource::class, null)
    )
}
