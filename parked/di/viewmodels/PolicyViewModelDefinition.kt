package di.viewmodels

import app.common.StringResolver
import pk.a_2
import policy.PolicyViewModel
import sk.c_2

/**
 * Creates PolicyViewModel, which needs only a StringResolver.
 */
internal object PolicyViewModelDefinition : Function2<c_2, a_2, PolicyViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = PolicyViewModel(
        resolver = scope.a(null, StringResolver::class, null)
    )
}
