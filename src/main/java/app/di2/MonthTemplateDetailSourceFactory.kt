/*
 * Builds MonthTemplateDetailSource from the unqualified AppLogger resolved in the Koin scope. The
 * ParametersHolder goes unread.
 */
package app.di2

import app.calendar.usecase.MonthTemplateDetailSource
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MonthTemplateDetailSourceFactory: (Scope, ParametersHolder) -> MonthTemplateDetailSource =
    { scope: Scope, _: ParametersHolder ->
        MonthTemplateDetailSource(scope.get(clazz = AppLogger::class, qualifier = null, parameters = null))
    }
