/*
 * Constructs MonthScheduleLoader with the scope's unqualified AppLogger as its only argument. The
 * parameters are never used.
 */
package app.di2

import app.calendar.usecase.MonthScheduleLoader
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MonthScheduleLoaderFactory: (Scope, ParametersHolder) -> MonthScheduleLoader =
    { scope: Scope, _: ParametersHolder ->
        MonthScheduleLoader(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
