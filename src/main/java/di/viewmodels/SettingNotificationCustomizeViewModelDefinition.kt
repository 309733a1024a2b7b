/*
 * Koin definition that builds a SettingNotificationCustomizeSettingViewModel from the scope's
 * LocalNotificationManager.
 */
package di.viewmodels

import app.notification.LocalNotificationManager
import notification.args.SettingNotificationCustomizeSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingNotificationCustomizeViewModelDefinition : Function2<Scope, ParametersHolder, SettingNotificationCustomizeSettingViewModel> {

    /**
     * The manager is handed over as the repository argument, looked up with no qualifier and no
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingNotificationCustomizeSettingViewModel(
        repository = scope.get(LocalNotificationManager::class, null, null)
    )
}
