/*
 * Creates ScheduleDatesSource with the unqualified AppLogger resolved from the scope. The
 * ParametersHolder argument is discarded.
 */
package app.di2

import app.calendar.usecase.ScheduleDatesSource
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScheduleDatesSourceFactory: (Scope, ParametersHolder) -> ScheduleDatesSource =
    { scope: Scope, _: ParametersHolder ->
        ScheduleDatesSource(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
