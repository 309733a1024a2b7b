package di.viewmodels

import app.common.StringResolver
import feature.setting.contact.SettingContactTopViewModel
import pk.a_2
import sk.c_2

/**
 * Creates the contact top view model with only a StringResolver from the scope.
 */
internal object SettingContactTopViewModelDefinition : Function2<c_2, a_2, SettingContactTopViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingContactTopViewModel(
        resolver = scope.a(null, StringResolver::class, null)
    )
}
