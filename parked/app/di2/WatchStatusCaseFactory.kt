package app.di2

import app.data.CalendarToggleRepository
import app.fortune.WatchStatusCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds WatchStatusCase, passing the unqualified CalendarToggleRepository as
 * watchToggleRepository; WatchDisableCase resolves the same binding.
 */
internal val WatchStatusCaseFactory: (Scope, ParametersHolder) -> WatchStatusCase =
    { scope: Scope, _: ParametersHolder ->
        WatchStatusCase(
            watchToggleRepository = scope.get(
                clazz = CalendarToggleRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
