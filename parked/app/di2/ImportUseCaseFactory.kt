/*
 * Koin definition that builds an ImportUseCase around the ImportRepository resolved from the
 * scope; supplied parameters are ignored.
 */
package app.di2

import app.data.repository.ImportRepository
import app.usecase.transfer.ImportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImportUseCaseFactory : (Scope, ParametersHolder) -> ImportUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ImportUseCase = ImportUseCase(scope.get<ImportRepository>())
}
