/*
 * Collects the calendar Koin modules. CalendarModule declares the screen ViewModels and one
 * IdentityProvider singleton, and modules pairs it with CalendarDataModules.dataModule, so loading
 * the list registers both. Each ViewModel definition pulls its collaborators from the scope only
 * when that ViewModel is requested.
 */
package app.calendar.di

import app.ui.listeners.MonthViewModel
import com.evritro.totsuura.feature.calendar.ui.list.CalendarListViewModel
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel
import com.evritro.totsuura.feature.calendar.ui.month.CalendarMonthViewModel
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel

import app.contract.IdentityProvider

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * ViewModelを組み立てるための定義
 */
object CalendarModules {
    /** ViewModelを組み立てるための定義Module */
    val modules = listOf(
        module(moduleDeclaration = CalendarModule),
        CalendarDataModules.dataModule
    )

    /**
     * ViewModelを組み立てるための定義Module
     */
    private object CalendarModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            // viewModel definitions give each ViewModelStoreOwner that asks its own instance,
            // unlike single.
            module.viewModel<MonthViewModel>(definition = ListDetailViewModelDefinition)

            module.viewModel<DayListViewModel>(definition = DayListViewModelDefinition)

            module.viewModel<CalendarMonthViewModel>(definition = CalendarMonthViewModelDefinition)

            module.viewModel<CalendarWeekViewModel>(definition = CalendarWeekViewModelDefinition)

            module.viewModel<CalendarListViewModel>(definition = CalendarListViewModelDefinition)

            module.viewModel<CalendarViewModel>(definition = CalendarViewModelDefinition)

            // single keeps one IdentityProvider for the whole Koin context, so
            // CalendarServiceDefinition runs only once.
            module.single<IdentityProvider>(definition = CalendarServiceDefinition)
        }

    }
}
