/*
 * Koin definition that creates a new BillingClient.Builder from the Context registered in the
 * scope.
 */
package di3

import android.content.Context
import com.android.billingclient.api.BillingClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextDefinition : Function2<Scope, ParametersHolder, BillingClient.Builder> {
    companion object {
        val instance = ContextDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingClient.Builder {
        // Koin's single declaration caches the result, so this runs once per Koin instance.
        return BillingClient.newBuilder(scope.get(Context::class, null, null) as Context)
    }
}
