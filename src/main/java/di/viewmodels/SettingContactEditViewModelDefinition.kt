/*
 * Koin definition that builds a SettingContactEditViewModel from the scope's AppInfo and
 * StringResolver, each looked up by class without a qualifier.
 */
package di.viewmodels

import app.common.AppInfo
import app.common.StringResolver
import feature.setting.contact.SettingContactEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingContactEditViewModelDefinition : Function2<Scope, ParametersHolder, SettingContactEditViewModel> {

    /**
     * The parameters holder is not forwarded to the view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingContactEditViewModel(
        appInfo = scope.get(AppInfo::class, null, null),
        resolver = scope.get(StringResolver::class, null, null)
    )
}
