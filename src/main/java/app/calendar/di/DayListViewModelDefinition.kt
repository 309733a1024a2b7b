/*
 * Builds DayListViewModel for Koin from the local, schedule and fortune event sources plus the
 * month template reader and event store.
 */
package app.calendar.di

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel

import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import calendar.source.FortuneSource
import calendar.source.MonthTemplateReader
import calendar.source.MonthEventStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ListDetail画面のViewModelを組み立てる
 */
object DayListViewModelDefinition : (Scope, ParametersHolder) -> DayListViewModel {
    /**
     * Each get resolves in the order written, matching the constructor's positional parameters;
     * parameters is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DayListViewModel = DayListViewModel(
            scope.get<LocalEventSource>(),
            scope.get<ScheduleEventSource>(),
            scope.get<FortuneSource>(),
            scope.get<MonthTemplateReader>(),
            scope.get<MonthEventStore>()
    )
}
