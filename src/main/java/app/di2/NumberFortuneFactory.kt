/*
 * Builds NumberFortune with profileSource set to app.profile2.ProfileRepository. That type is
 * imported and resolved under the alias FortuneProfileRepository, unqualified. Parameters are
 * ignored.
 */
package app.di2

import app.profile2.ProfileRepository as FortuneProfileRepository
import app.fortune.NumberFortune
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NumberFortuneFactory: (Scope, ParametersHolder) -> NumberFortune =
    { scope: Scope, _: ParametersHolder ->
        NumberFortune(
            profileSource = scope.get(
                clazz = FortuneProfileRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
