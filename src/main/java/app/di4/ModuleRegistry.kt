/*
 * Collects the Koin modules the app starts with into one list: an inline module for the lifecycle
 * observer, then thirteen imported modules, then the lists from CalendarModules and
 * RepositoryModules, appended in that order. The inline module is built by passing
 * CalendarModuleDefinition as the module declaration, so Koin calls its invoke with the new
 * module.
 */
package app.di4

import app.lifecycle.LifecycleAwareObserver as AppLifecycleObserver
import app.storage2.StorageModule
import app.calendar.di.CalendarModules
import di2.CalendarModuleHolder
import app.di5.databaseModule
import app.di.data.DataModule
import di3.AppModule
import di.module as networkModule
import org.koin.core.module.Module
import org.koin.dsl.module
import app.di.prefs.PreferencesModule
import app.viewmodel2.ViewModelModules
import app.contacts.di.ContactsModule
import app.di.definitions.AppModules
import app.di2.SyncModule
import app.di3.AppModules as RepositoryModules
import app.di6.AppModules as FeatureModules
import di.module.appModule

object ModuleRegistry {

    /**
     * Wrapped in an ArrayList, so the list can be modified after it is built. The calls to plus
     * return new lists, so both appended groups follow the fourteen fixed entries.
     */
    val modules: ArrayList<Module> = ArrayList(
        listOf(
            module(moduleDeclaration = CalendarModuleDefinition),
            CalendarModuleHolder.calendarModule,
            ViewModelModules.module,
            networkModule,
            PreferencesModule.module,
            databaseModule,
            AppModule.appModule,
            DataModule.module,
            StorageModule.cacheModule,
            AppModules.module,
            SyncModule.module,
            ContactsModule.contactsModule,
            FeatureModules.appModule,
            appModule,
        ).plus(CalendarModules.modules)
            .plus(RepositoryModules.modules)
    )

    // Singletons declared directly by the application module
    object CalendarModuleDefinition : (Module) -> Unit {
        // Registers one LifecycleAwareObserver, created lazily on first request and then reused.
        // The definition lambda runs with the Scope as this and the parameters as it, and passes
        // both straight to the factory.
        override fun invoke(module: Module) {
            module.single<AppLifecycleObserver> { AppLifecycleObserverFactory(this, it) }
        }
    }
}
