/*
 * Koin definition that builds a QueryUseCase on the scope's QueryRepository; parameters supplied
 * at resolution are ignored.
 */
package app.di2

import app.data.repository.QueryRepository
import app.usecase.query.QueryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QueryUseCaseFactory : (Scope, ParametersHolder) -> QueryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): QueryUseCase = QueryUseCase(scope.get<QueryRepository>())
}
