/*
 * Koin definition that builds an ExportUseCase around the HistoryRepository taken from the scope;
 * any supplied parameters go unused.
 */
package app.di2

import app.data.repository.HistoryRepository
import app.usecase.history.ExportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExportUseCaseFactory : (Scope, ParametersHolder) -> ExportUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ExportUseCase = ExportUseCase(scope.get<HistoryRepository>())
}
