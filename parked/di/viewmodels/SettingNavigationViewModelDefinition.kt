package di.viewmodels

import app.setting.SettingNavigationViewModel
import pk.a_2
import sk.c_2

/**
 * Creates SettingNavigationViewModel with no dependencies and ignores its parameters.
 */
internal object SettingNavigationViewModelDefinition : Function2<c_2, a_2, SettingNavigationViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingNavigationViewModel()
}
