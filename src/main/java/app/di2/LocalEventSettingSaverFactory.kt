/*
 * Builds LocalEventSettingSaver by resolving the unqualified LocalEventSettingRepository from the
 * scope and passing it as repository. The ParametersHolder is ignored.
 */
package app.di2

import app.calendar.usecase.LocalEventSettingSaver
import repository.LocalEventSettingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocalEventSettingSaverFactory: (Scope, ParametersHolder) -> LocalEventSettingSaver =
    { scope: Scope, _: ParametersHolder ->
        LocalEventSettingSaver(
            repository = scope.get(
                clazz = LocalEventSettingRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
