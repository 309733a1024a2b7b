package di3

import app.billing.BillingApi
import client.Client
import definition.BeanDefinition
import definition.Kind
import koin.RootScope
import module.Module

class AppModuleDefinition : Function1<Module, Unit>{
    companion object {
        val instance = AppModuleDefinition()
    }

    /**
     * Both definitions are singletons in the root scope without their own qualifier.
     */
    override fun invoke(module: Module) {
        val kind = Kind.Singleton
        val rootQualifier = RootScope.ROOT
        val builderFactory = androidx.activity.result.d_2.l(
            BeanDefinition(rootQualifier, Client.Builder::class, null, ContextDefinition.instance, kind),
            module
        )
        val createdAtStart = module.createdAtStart
        // Builders are created eagerly only when the module asks for start-up creation.
        if (createdAtStart) {
            module.eagerInstances.add(builderFactory)
        }
        val billingFactory = androidx.activity.result.d_2.l(
            BeanDefinition(rootQualifier, BillingApi::class, null, CalendarDefinition.instance, kind),
            module
        )
        // The same flag decides eager creation for the billing definition.
        if (createdAtStart) {
            module.eagerInstances.add(billingFactory)
        }
    }
}
