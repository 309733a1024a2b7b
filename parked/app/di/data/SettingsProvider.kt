/*
 * Koin definition that ignores the scope and parameters and builds a new SettingsImpl with a fixed
 * argument.
 */
package app.di.data

import app.support.SettingsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides Settings. */
internal object SettingsProvider : (Scope, ParametersHolder) -> SettingsImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsImpl = SettingsImpl(8)
}
