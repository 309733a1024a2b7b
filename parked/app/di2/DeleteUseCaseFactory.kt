/*
 * Koin definition that builds a DeleteUseCase around the TrashRepository resolved from the scope,
 * failing if none is bound; parameters are ignored.
 */
package app.di2

import app.data.repository.TrashRepository
import app.usecase.trash.DeleteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteUseCaseFactory : (Scope, ParametersHolder) -> DeleteUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteUseCase = DeleteUseCase(scope.get<TrashRepository>())
}
