/*
 * Koin definition that builds a NotificationSettingViewModel from the scope's NotificationActions
 * and LocalNotificationManager, leaving the parameters holder unused.
 */
package di.viewmodels

import app.data.notifications.NotificationActions
import app.notification.LocalNotificationManager
import app.notification.ui.NotificationSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSettingViewModelDefinition : Function2<Scope, ParametersHolder, NotificationSettingViewModel> {

    /**
     * Both dependencies are resolved by class with no qualifier, so the unnamed registration of
     * each type is the one used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationSettingViewModel(
        actions = scope.get(NotificationActions::class, null, null),
        notificationManager = scope.get(LocalNotificationManager::class, null, null)
    )
}
