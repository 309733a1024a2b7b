package app.di2

import app.data.FortuneProfileRepository
import app.fortune.NumberFortune
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NumberFortune from the unqualified FortuneProfileRepository; resolution throws if that
 * repository is not declared.
 */
internal val NumberFortuneFactory: (Scope, ParametersHolder) -> NumberFortune =
    { scope: Scope, _: ParametersHolder ->
        NumberFortune(
            repository = scope.get(
                clazz = FortuneProfileRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
