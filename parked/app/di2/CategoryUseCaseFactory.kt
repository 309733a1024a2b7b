/*
 * Koin definition that builds a CategoryUseCase from the CategoryRepository resolved in the
 * calling scope; supplied parameters are ignored.
 */
package app.di2

import app.data.repository.CategoryRepository
import app.usecase.record.CategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryUseCaseFactory : (Scope, ParametersHolder) -> CategoryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryUseCase = CategoryUseCase(scope.get<CategoryRepository>())
}
