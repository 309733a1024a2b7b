package app.di4

import appstate.AppLifecycleObserver
import appstate.SettingsProvider
import app.storage2.StorageModule
import app.calendar.di.CalendarModules
import di2.CalendarModuleHolder
import common.CommonModule
import database.DatabaseModule
import datalayer.DataModule
import device.LocalCalendarStore
import extra.ExtraModule
import feature.FeatureModule
import di.module.AppModule
import network.NetworkModule
import org.koin.core.module.Module
import org.koin.dsl.module
import permissions.PermissionModule
import app.di.prefs.PreferencesModule
import repositories.RepositoryModule
import tab.TabModule
import ui.UiModules
import viewmodel.ViewModelModule
import app.viewmodel2.ViewModelModules
import widget.WidgetModules

object ModuleRegistry {

    /**
     * Mutable list of every Koin module to load at startup; the three grouped lists are appended
     * after the single modules, and Koin rejects clashing definitions unless overriding is
     * allowed.
     */
    val modules: ArrayList<Module> = ArrayList(
        listOf(
            module(moduleDeclaration = CalendarModuleDefinition),
            TabModule.module,
            CalendarModuleHolder.calendarModule,
            ViewModelModules.module,
            ViewModelModule.module,
            ExtraModule.module,
            NetworkModule.module,
            PreferencesModule.module,
            DatabaseModule.databaseModule,
            AppModule.appModule,
            CommonModule.module,
            FeatureModule.module,
            DataModule.module,
            RepositoryModule.module,
            StorageModule.cacheModule,
            PermissionModule.module,
        ).plus(CalendarModules.modules)
            .plus(UiModules.modules)
            .plus(WidgetModules.modules)
    )

    // Singletons declared directly by the application module
    object CalendarModuleDefinition : (Module) -> Unit {
        // Binds the concrete factories to interface types, so consumers must request
        // LocalCalendarStore, SettingsProvider or AppLifecycleObserver, not the implementation
        // classes.
        override fun invoke(module: Module) {
            // Declared as single, so one instance is shared for the lifetime of the Koin
            // container.
            module.single<LocalCalendarStore> { CalendarStoreModuleFactory(this, it) }
            module.single<SettingsProvider> { SettingsRepositoryFactory(this, it) }
            module.single<AppLifecycleObserver> { AppLifecycleObserverFactory(this, it) }
        }
    }
}
