/*
 * Koin definition that builds a SummaryUseCase from the scope's AppEnvironment and
 * SummaryRepository, with the environment passed first; parameters are ignored.
 */
package app.di2

import app.common.AppEnvironment
import app.data.repository.SummaryRepository
import app.usecase.schedule.SummaryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SummaryUseCaseFactory : (Scope, ParametersHolder) -> SummaryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SummaryUseCase =
        SummaryUseCase(
            scope.get<AppEnvironment>(),
            scope.get<SummaryRepository>(),
        )
}
