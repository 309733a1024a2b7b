/*
 * Builds CalendarWeekViewModel for Koin; at eleven scope lookups it has the most dependencies of
 * the definitions in this package.
 */
package app.calendar.di

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel

import calendar.source.TemplateSource
import calendar.source.MonthTemplateReader
import calendar.source.MonthEventStore
import calendar.source.DateEventRemover
import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import calendar.source.FortuneSource
import calendar.source.DateReader
import calendar.source.Activatable

import app.common.PermissionChecker

import tracking.WeekCounts

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * カレンダーのWeekView画面のViewModelを組み立てる
 */
object CalendarWeekViewModelDefinition : (Scope, ParametersHolder) -> CalendarWeekViewModel {
    /**
     * When CalendarModules.modules is loaded, WeekCounts resolves to the single from
     * CalendarDataModules, so every week ViewModel shares one instance; the other ten types need
     * definitions in the started Koin context or get throws. Parameters is ignored, and argument
     * order must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarWeekViewModel = CalendarWeekViewModel(
            scope.get<TemplateSource>(),
            scope.get<MonthTemplateReader>(),
            scope.get<MonthEventStore>(),
            scope.get<DateEventRemover>(),
            scope.get<LocalEventSource>(),
            scope.get<ScheduleEventSource>(),
            scope.get<FortuneSource>(),
            scope.get<DateReader>(),
            scope.get<Activatable>(),
            scope.get<PermissionChecker>(),
            scope.get<WeekCounts>()
    )
}
