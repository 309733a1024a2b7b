package app.di2

import app.repository.CalendarToggleRepository
import app.fortune.WatchStatusCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds WatchStatusCase, passing the unqualified CalendarToggleRepository as
 * settings; WatchDisableCase resolves the same binding.
 */
internal val WatchStatusCaseFactory: (Scope, ParametersHolder) -> WatchStatusCase =
    { scope: Scope, _: ParametersHolder ->
        WatchStatusCase(
            settings = scope.get(
                clazz = CalendarToggleRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
