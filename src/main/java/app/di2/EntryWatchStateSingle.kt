/*
 * Creates EntryWatchStateImpl with the scope's unqualified AppConfig as its sole argument. The
 * parameters are unused.
 */
package app.di2

import settings.AppConfig
import entry.watch.EntryWatchStateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EntryWatchStateSingle: (Scope, ParametersHolder) -> EntryWatchStateImpl =
    { scope: Scope, _: ParametersHolder ->
        EntryWatchStateImpl(scope.get(clazz = AppConfig::class, qualifier = null, parameters = null))
    }
