/*
 * Builds CalendarUpdateUseCaseImpl. The unqualified AppLogger from the Koin scope goes into the
 * constructor parameter named repository. The parameters holder is not consulted.
 */
package app.di2

import app.calendar.usecase.CalendarUpdateUseCaseImpl
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CalendarUpdateUseCaseFactory: (Scope, ParametersHolder) -> CalendarUpdateUseCaseImpl =
    { scope: Scope, _: ParametersHolder ->
        CalendarUpdateUseCaseImpl(
            repository = scope.get(
                clazz = AppLogger::class,
                qualifier = null,
                parameters = null
            )
        )
    }
