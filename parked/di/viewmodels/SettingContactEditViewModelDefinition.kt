package di.viewmodels

import app.common.AppInfo
import app.common.StringResolver
import feature.setting.contact.SettingContactEditViewModel
import pk.a_2
import sk.c_2

/**
 * Creates the contact edit view model from the app info and string resolver in the scope.
 */
internal object SettingContactEditViewModelDefinition : Function2<c_2, a_2, SettingContactEditViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingContactEditViewModel(
        appInfo = scope.a(null, AppInfo::class, null),
        resolver = scope.a(null, StringResolver::class, null)
    )
}
