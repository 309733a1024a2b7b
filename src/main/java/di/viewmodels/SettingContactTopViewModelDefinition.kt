/*
 * Koin definition that builds a SettingContactTopViewModel whose single dependency, a
 * StringResolver, is resolved from the scope with no qualifier.
 */
package di.viewmodels

import app.common.StringResolver
import feature.setting.contact.SettingContactTopViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingContactTopViewModelDefinition : Function2<Scope, ParametersHolder, SettingContactTopViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingContactTopViewModel(
        resolver = scope.get(StringResolver::class, null, null)
    )
}
