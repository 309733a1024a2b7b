/*
 * Koin definition that builds a ThemeUseCase on the CategoryRepository resolved from the scope;
 * supplied parameters are ignored.
 */
package app.di2

import app.data.repository.CategoryRepository
import app.usecase.record.ThemeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThemeUseCaseFactory : (Scope, ParametersHolder) -> ThemeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ThemeUseCase = ThemeUseCase(scope.get<CategoryRepository>())
}
