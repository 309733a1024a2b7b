/*
 * Creates LocalEventSettingSource with the unqualified LocalEventSettingRepository as repository.
 * LocalEventSettingSaverFactory resolves that same binding, and neither factory reads the
 * ParametersHolder.
 */
package app.di2

import app.calendar.usecase.LocalEventSettingSource
import repository.LocalEventSettingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocalEventSettingSourceFactory: (Scope, ParametersHolder) -> LocalEventSettingSource =
    { scope: Scope, _: ParametersHolder ->
        LocalEventSettingSource(
            repository = scope.get(
                clazz = LocalEventSettingRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
