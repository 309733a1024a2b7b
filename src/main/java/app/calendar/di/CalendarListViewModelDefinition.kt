/*
 * Builds CalendarListViewModel for Koin by resolving its three data sources from the requesting
 * scope.
 */
package app.calendar.di

import com.evritro.totsuura.feature.calendar.ui.list.CalendarListViewModel

import calendar.source.MonthTemplateReader
import calendar.source.TemplateSource
import calendar.source.MonthEventStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * カレンダーのリスト画面のViewModelを組み立てる
 */
object CalendarListViewModelDefinition : (Scope, ParametersHolder) -> CalendarListViewModel {
    /**
     * Arguments are positional, so their order must match the constructor; parameters is ignored,
     * and get throws if a type has no definition in the started Koin context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarListViewModel = CalendarListViewModel(
            scope.get<MonthTemplateReader>(),
            scope.get<TemplateSource>(),
            scope.get<MonthEventStore>()
    )
}
