/*
 * Builds the top CalendarViewModel for Koin, combining calendar sources with profile, counsellor
 * subscription and analytics dependencies resolved from the scope.
 */
package app.calendar.di

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel

import calendar.source.MonthTemplateReader
import calendar.source.MonthEventStore
import calendar.source.CalendarFeed

import app.profile2.ProfileRepository
import app.counsellor.CounsellorSubscriptionSource
import app.analytics2.Tracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * カレンダー画面のViewModelを組み立てる
 */
object CalendarViewModelDefinition : (Scope, ParametersHolder) -> CalendarViewModel {
    /**
     * Positional order must follow the constructor; parameters goes unused, and a type lacking a
     * definition makes get throw when the ViewModel is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarViewModel = CalendarViewModel(
            scope.get<MonthTemplateReader>(),
            scope.get<ProfileRepository>(),
            scope.get<CounsellorSubscriptionSource>(),
            scope.get<MonthEventStore>(),
            scope.get<CalendarFeed>(),
            scope.get<Tracker>()
    )
}
