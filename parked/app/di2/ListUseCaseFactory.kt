/*
 * Koin definition that wraps the scope's ItemRepository in a new ListUseCase; parameters passed at
 * resolution are ignored.
 */
package app.di2

import app.data.repository.ItemRepository
import app.usecase.item.ListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListUseCaseFactory : (Scope, ParametersHolder) -> ListUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ListUseCase = ListUseCase(scope.get<ItemRepository>())
}
