/*
 * Koin factory that builds a SettingsRepository, resolving its data store and three settings
 * objects from the given scope by type; the parameters are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

object SettingsRepositoryFactory : (Scope, ParametersHolder) -> SettingsRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsRepository =
        SettingsRepository(
            dataStore = scope.get(),
            calendarSettings = scope.get(),
            rootSettings = scope.get(),
            globalSettings = scope.get(),
        )
}
