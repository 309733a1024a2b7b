/*
 * Constructs ScheduleDateSaver from the unqualified AppLogger in the Koin scope. Parameters are
 * ignored.
 */
package app.di2

import app.calendar.usecase.ScheduleDateSaver
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScheduleDateSaverFactory: (Scope, ParametersHolder) -> ScheduleDateSaver =
    { scope: Scope, _: ParametersHolder ->
        ScheduleDateSaver(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
