/*
 * Koin definition that builds a StatisticsUseCase from the StatisticsRepository and
 * ReminderRepository resolved in the scope, in that order; both need bindings, and parameters are
 * ignored.
 */
package app.di2

import app.data.repository.ReminderRepository
import app.data.repository.StatisticsRepository
import app.usecase.stats.StatisticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StatisticsUseCaseFactory : (Scope, ParametersHolder) -> StatisticsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): StatisticsUseCase =
        StatisticsUseCase(
            scope.get<StatisticsRepository>(),
            scope.get<ReminderRepository>(),
        )
}
