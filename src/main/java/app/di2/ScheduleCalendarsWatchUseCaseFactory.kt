/*
 * Produces ScheduleCalendarsWatchUseCase with the scope's unqualified AppLogger as its only
 * argument. The ParametersHolder goes unused.
 */
package app.di2

import app.calendar.usecase.ScheduleCalendarsWatchUseCase
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScheduleCalendarsWatchUseCaseFactory: (Scope, ParametersHolder) -> ScheduleCalendarsWatchUseCase =
    { scope: Scope, _: ParametersHolder ->
        ScheduleCalendarsWatchUseCase(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
