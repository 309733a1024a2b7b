/*
 * Koin definition that builds an AboutViewModel from the AppInfo and StringResolver registered in
 * the given scope, without reading the parameters holder.
 */
package di.viewmodels

import app.about.AboutViewModel
import app.common.AppInfo
import app.common.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutViewModelDefinition : Function2<Scope, ParametersHolder, AboutViewModel> {

    /**
     * Each dependency is looked up by class alone, with no qualifier and no parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AboutViewModel(
        appInfo = scope.get(AppInfo::class, null, null),
        resolver = scope.get(StringResolver::class, null, null)
    )
}
