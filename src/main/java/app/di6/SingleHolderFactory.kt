package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.SubscriptionNavigator

/**
 * Koin definition creating the [SubscriptionNavigator], which needs no dependencies.
 */
internal object SingleHolderFactory : (Scope, ParametersHolder) -> SubscriptionNavigator {
    /**
     * The module binds this result to FortuneProvider as a single, so it is reused after creation.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionNavigator {
        return SubscriptionNavigator()
    }
}
