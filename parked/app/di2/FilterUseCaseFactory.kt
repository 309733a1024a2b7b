/*
 * Koin definition that builds a FilterUseCase from the scope's CategoryRepository and
 * FilterRepository, passed in that order; resolution fails if either lacks a binding.
 */
package app.di2

import app.data.repository.CategoryRepository
import app.data.repository.FilterRepository
import app.usecase.record.FilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterUseCaseFactory : (Scope, ParametersHolder) -> FilterUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FilterUseCase =
        FilterUseCase(
            scope.get<CategoryRepository>(),
            scope.get<FilterRepository>(),
        )
}
