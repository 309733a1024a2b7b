/*
 * Koin definition that builds a HistoryUseCase from the HistoryRepository resolved in the scope;
 * supplied parameters are not read.
 */
package app.di2

import app.data.repository.HistoryRepository
import app.usecase.history.HistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryUseCaseFactory : (Scope, ParametersHolder) -> HistoryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryUseCase = HistoryUseCase(scope.get<HistoryRepository>())
}
