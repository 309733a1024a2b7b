/*
 * Creates PurchaseWatchUseCaseImpl by resolving the unqualified ProductBillingClient and passing
 * it as repository. The ParametersHolder is not read.
 */
package app.di2

import app.billing.purchase.PurchaseWatchUseCaseImpl
import repository.ProductBillingClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PurchaseWatchUseCaseFactory: (Scope, ParametersHolder) -> PurchaseWatchUseCaseImpl =
    { scope: Scope, _: ParametersHolder ->
        PurchaseWatchUseCaseImpl(repository = scope.get(
            clazz = ProductBillingClient::class,
            qualifier = null,
            parameters = null
        ))
    }
