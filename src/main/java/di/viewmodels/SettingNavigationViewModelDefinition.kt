/*
 * Koin definition that returns a new SettingNavigationViewModel with no constructor arguments,
 * ignoring both scope and parameters.
 */
package di.viewmodels

import app.setting.SettingNavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingNavigationViewModelDefinition : Function2<Scope, ParametersHolder, SettingNavigationViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingNavigationViewModel()
}
