package di3

import app.billing.BillingApi
import com.android.billingclient.api.BillingClient
import org.koin.core.module.Module

class AppModuleDefinition : Function1<Module, Unit>{
    companion object {
        val instance = AppModuleDefinition()
    }

    /**
     * Both definitions are singletons in the root scope without their own qualifier.
     */
    override fun invoke(module: Module) {
        // Builders are created eagerly only when the module asks for start-up creation; the same
        // flag decides eager creation for the billing definition.
        module.single<BillingClient.Builder>(definition = ContextDefinition.instance)
        module.single<BillingApi>(definition = CalendarDefinition.instance)
    }
}
