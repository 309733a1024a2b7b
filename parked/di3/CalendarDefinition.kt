package di3

import app.billing.BillingApi
import app.billing.BillingClientWrapperImpl
import client.Client
import parameter.ParametersHolder
import scope.Scope

class CalendarDefinition : Function2<Scope, ParametersHolder, BillingApi> {
    companion object {
        val instance = CalendarDefinition()
    }

    /**
     * Needs a Client.Builder in the scope; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingApi {
        return BillingClientWrapperImpl(scope.get(null, Client.Builder::class, null) as Client.Builder)
    }
}
