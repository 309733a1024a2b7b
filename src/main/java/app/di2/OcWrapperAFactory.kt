/*
 * Builds a new InAppPurchaseUseCaseImpl on each invoke from the ProductBillingClient bound in the
 * given Koin scope, ignoring params; the companion instance gives callers one shared two-argument
 * factory function.
 */
package app.di2

import app.billing.purchase.InAppPurchaseUseCaseImpl
import repository.ProductBillingClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OcWrapperAFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any>  {
    companion object{
        val instance = OcWrapperAFactory()
    }
    override fun invoke(scope: Scope, params: ParametersHolder): Any{
        val paramsAsType = ProductBillingClient::class.java
        val distribution = paramsAsType.kotlin
        // Resolves with no qualifier or parameters, then casts the untyped result back to
        // ProductBillingClient.
        val performanceAggregator = scope.get<Any>(distribution, null, null) as ProductBillingClient
        return InAppPurchaseUseCaseImpl(performanceAggregator)
    }
}
