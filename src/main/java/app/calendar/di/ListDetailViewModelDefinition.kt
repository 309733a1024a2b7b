/*
 * Builds MonthViewModel for Koin from five calendar sources; CalendarModule registers it under the
 * type MonthViewModel.
 */
package app.calendar.di

import app.ui.listeners.MonthViewModel

import calendar.source.DateReader
import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import calendar.source.FortuneSource
import calendar.source.DateEventRemover

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MonthViewModelを組み立てる
 */
object ListDetailViewModelDefinition : (Scope, ParametersHolder) -> MonthViewModel {
    /**
     * Parameters is unused; argument order follows the constructor, and get throws if any of these
     * types has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MonthViewModel = MonthViewModel(
            scope.get<LocalEventSource>(),
            scope.get<ScheduleEventSource>(),
            scope.get<FortuneSource>(),
            scope.get<DateEventRemover>(),
            scope.get<DateReader>()
    )
}
