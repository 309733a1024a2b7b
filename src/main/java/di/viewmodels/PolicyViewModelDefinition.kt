/*
 * Koin definition that builds a PolicyViewModel whose only dependency is the scope's unqualified
 * StringResolver; the parameters holder is ignored.
 */
package di.viewmodels

import app.common.StringResolver
import org.koin.core.parameter.ParametersHolder
import app.policy.PolicyViewModel
import org.koin.core.scope.Scope

internal object PolicyViewModelDefinition : Function2<Scope, ParametersHolder, PolicyViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = PolicyViewModel(
        resolver = scope.get(StringResolver::class, null, null)
    )
}
