/*
 * Koin definition that builds a SearchUseCase around the ItemRepository resolved from the scope;
 * supplied parameters are ignored.
 */
package app.di2

import app.data.repository.ItemRepository
import app.usecase.event.SearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUseCaseFactory : (Scope, ParametersHolder) -> SearchUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchUseCase = SearchUseCase(scope.get<ItemRepository>())
}
