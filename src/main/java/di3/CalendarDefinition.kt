/*
 * Koin definition that wraps the scope's BillingClient.Builder in a BillingClientWrapperImpl to
 * provide BillingApi.
 */
package di3

import app.billing.BillingApi
import app.billing.BillingClientWrapperImpl
import com.android.billingclient.api.BillingClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalendarDefinition : Function2<Scope, ParametersHolder, BillingApi> {
    companion object {
        val instance = CalendarDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingApi {
        // Resolves the builder with no qualifier or parameters; Koin's get throws if none is
        // registered.
        return BillingClientWrapperImpl(scope.get(BillingClient.Builder::class, null, null) as BillingClient.Builder)
    }
}
