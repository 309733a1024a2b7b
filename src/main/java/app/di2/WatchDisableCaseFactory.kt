/*
 * Creates WatchDisableCase with settings set to the unqualified CalendarToggleRepository from the
 * Koin scope. WatchStatusCaseFactory resolves that same binding, and the parameters here are
 * ignored.
 */
package app.di2

import app.repository.CalendarToggleRepository
import app.fortune.WatchDisableCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WatchDisableCaseFactory: (Scope, ParametersHolder) -> WatchDisableCase =
    { scope: Scope, _: ParametersHolder ->
        WatchDisableCase(
            settings = scope.get(
                clazz = CalendarToggleRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
