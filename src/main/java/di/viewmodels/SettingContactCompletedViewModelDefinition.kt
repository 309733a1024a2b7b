/*
 * Koin definition that returns a new SettingContactCompletedViewModel built with no arguments,
 * resolving nothing from the scope or the parameters.
 */
package di.viewmodels

import feature.setting.contact.SettingContactCompletedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingContactCompletedViewModelDefinition : Function2<Scope, ParametersHolder, SettingContactCompletedViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingContactCompletedViewModel()
}
