/*
 * Koin definition that builds an ItemUseCase on the ItemRepository resolved from the scope,
 * ignoring any parameters.
 */
package app.di2

import app.data.repository.ItemRepository
import app.usecase.item.ItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ItemUseCaseFactory : (Scope, ParametersHolder) -> ItemUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemUseCase = ItemUseCase(scope.get<ItemRepository>())
}
