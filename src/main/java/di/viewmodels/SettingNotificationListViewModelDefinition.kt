/*
 * Koin definition that builds a SettingNotificationListViewModel from the scope's
 * LocalNotificationManager and NotificationSource, leaving the parameters holder unused.
 */
package di.viewmodels

import app.data.notifications.NotificationSource
import app.notification.LocalNotificationManager
import app.notification.list.SettingNotificationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingNotificationListViewModelDefinition : Function2<Scope, ParametersHolder, SettingNotificationListViewModel> {

    /**
     * Both lookups go by class alone; the manager becomes notificationManager and the source
     * becomes source.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingNotificationListViewModel(
        notificationManager = scope.get(LocalNotificationManager::class, null, null),
        source = scope.get(NotificationSource::class, null, null)
    )
}
