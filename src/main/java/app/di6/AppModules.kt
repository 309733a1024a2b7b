package app.di6

import app.contract.FortuneProvider
import app.subscription.appeal.SubscriptionAppealViewModel
import fortune.SubscriptionFortuneViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import subscription.SettingsItem

/**
 * Koin module registering the settings, subscription appeal and fortune view models
 * and the [FortuneProvider] singleton.
 */
internal object AppModules {

    /**
     * module() runs AppModuleDefinition right away, so the definitions are registered once, when
     * AppModules is first accessed.
     */
    val appModule = module(moduleDeclaration = AppModuleDefinition)

    private object AppModuleDefinition : Function1<Module, Unit> {

        override fun invoke(module: Module) {

            // Factories build a new instance on every injection and never cache one.
            module.factory<SettingsItem>(definition = PlainViewModelFactory)

            module.factory<SubscriptionAppealViewModel>(definition = ComposedViewModelFactory)

            module.factory<SubscriptionFortuneViewModel>(definition = MultiDepViewModelFactory)

            // Also queued for eager creation when the module is created at start.
            module.single<FortuneProvider>(definition = SingleHolderFactory)
        }
    }
}
