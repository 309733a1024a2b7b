/*
 * Produces a CalendarTemplatesWatchUseCase by passing it the scope's unqualified AppLogger. The
 * second lambda argument, the ParametersHolder, is ignored.
 */
package app.di2

import app.calendar.usecase.CalendarTemplatesWatchUseCase
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CalendarTemplatesWatchUseCaseFactory: (Scope, ParametersHolder) -> CalendarTemplatesWatchUseCase =
    { scope: Scope, _: ParametersHolder ->
        CalendarTemplatesWatchUseCase(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
