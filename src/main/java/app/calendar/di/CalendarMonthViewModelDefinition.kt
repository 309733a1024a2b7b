/*
 * Builds CalendarMonthViewModel for Koin from four data sources resolved in the calling scope.
 */
package app.calendar.di

import com.evritro.totsuura.feature.calendar.ui.month.CalendarMonthViewModel

import calendar.source.TemplateSource
import calendar.source.MonthTemplateReader
import calendar.source.MonthEventStore
import calendar.source.DateReader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CalendarMonth画面のViewModelを組み立てる
 */
object CalendarMonthViewModelDefinition : (Scope, ParametersHolder) -> CalendarMonthViewModel {
    /**
     * Parameters is ignored; the four get calls run in argument order, and any type without a Koin
     * definition makes get throw before the ViewModel is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarMonthViewModel = CalendarMonthViewModel(
            scope.get<TemplateSource>(),
            scope.get<MonthTemplateReader>(),
            scope.get<MonthEventStore>(),
            scope.get<DateReader>()
    )
}
