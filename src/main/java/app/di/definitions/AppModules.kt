/*
 * Gathers the app's Koin definitions into one module. ErrorViewModel and MessageViewModel are
 * created per ViewModel owner. The contact repository, FirebaseAnalytics, the notification
 * manager, the tracker and the Adjust config are each built once and then shared.
 */
package app.di.definitions

import analytics.FortuneTriggerSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind

object AppModules {
    object AppModuleDefinition {
        val instance = org.koin.dsl.module {
            viewModel(definition = FortuneViewModelDefinition.instance)
            viewModel(definition = PurchaseViewModelDefinition.instance)
            single(definition = ContextServiceDefinition.instance)
            single(definition = FirebaseAnalyticsDefinition.instance)
            single(definition = ServiceBundleDefinition.instance)
            // The same Tracker singleton also answers requests for FortuneTriggerSource, so both
            // types resolve to one instance.
            single(definition = ConfigServiceDefinition.instance) bind FortuneTriggerSource::class
            single(definition = AdjustConfigDefinition.instance)
        }
    }

    val module = AppModuleDefinition.instance
}
