/*
 * Koin definition that builds a SettingsUseCase whose only dependency is the StatisticsRepository
 * resolved from the scope; parameters are ignored.
 */
package app.di2

import app.data.repository.StatisticsRepository
import app.usecase.stats.SettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUseCaseFactory : (Scope, ParametersHolder) -> SettingsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsUseCase = SettingsUseCase(scope.get<StatisticsRepository>())
}
