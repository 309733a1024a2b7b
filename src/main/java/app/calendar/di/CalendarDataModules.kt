/*
 * Registers WeekCounts and ValueHolder as Koin singletons in one module, which
 * CalendarModules.modules loads alongside the ViewModel module.
 */
package app.calendar.di

import calendar.daylist.ValueHolder

import tracking.WeekCounts

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * データモジュールを組み立てるための定義
 */
object CalendarDataModules {
    /** データモジュールを組み立てるための定義Module */
    val dataModule = module(moduleDeclaration = CalendarDataModule)

    /**
     * データモジュールを組み立てるための定義Module
     */
    private object CalendarDataModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Koin builds one WeekCounts on first request and reuses it afterwards.
            module.single<WeekCounts>(definition = TrackerServiceDefinition)
            module.single<ValueHolder>(definition = EventSourceServiceDefinition)
        }

    }
}
