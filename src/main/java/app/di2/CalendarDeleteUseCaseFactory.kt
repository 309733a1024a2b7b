/*
 * Constructs CalendarDeleteUseCaseImpl with the scope's unqualified AppLogger as its only
 * positional argument. The ParametersHolder is ignored.
 */
package app.di2

import app.calendar.usecase.CalendarDeleteUseCaseImpl
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CalendarDeleteUseCaseFactory: (Scope, ParametersHolder) -> CalendarDeleteUseCaseImpl =
    { scope: Scope, _: ParametersHolder ->
        CalendarDeleteUseCaseImpl(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
