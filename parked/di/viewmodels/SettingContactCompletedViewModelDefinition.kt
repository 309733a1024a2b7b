package di.viewmodels

import feature.setting.contact.SettingContactCompletedViewModel
import pk.a_2
import sk.c_2

/**
 * Creates SettingContactCompletedViewModel with no dependencies.
 */
internal object SettingContactCompletedViewModelDefinition : Function2<c_2, a_2, SettingContactCompletedViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingContactCompletedViewModel()
}
