/*
 * Constructs CalendarSetupUseCaseImpl from the unqualified AppLogger found in the Koin scope.
 * Whatever parameters the caller supplies go unused.
 */
package app.di2

import app.calendar.usecase.CalendarSetupUseCaseImpl
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CalendarSetupUseCaseFactory: (Scope, ParametersHolder) -> CalendarSetupUseCaseImpl =
    { scope: Scope, _: ParametersHolder ->
        CalendarSetupUseCaseImpl(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
