package di.viewmodels

import app.notification.LocalNotificationManager
import notification.args.SettingNotificationCustomizeViewModel
import pk.a_2
import sk.c_2

/**
 * Creates the customize view model, which needs only the LocalNotificationManager in the scope.
 */
internal object SettingNotificationCustomizeViewModelDefinition : Function2<c_2, a_2, SettingNotificationCustomizeViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingNotificationCustomizeViewModel(
        manager = scope.a(null, LocalNotificationManager::class, null)
    )
}
