/*
 * Koin definition that builds a ComposedUseCase from the ItemRepository and RecordRepository
 * resolved in the scope, in that constructor order; parameters are ignored.
 */
package app.di2

import app.data.repository.ItemRepository
import app.data.repository.RecordRepository
import app.usecase.event.ComposedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComposedUseCaseFactory : (Scope, ParametersHolder) -> ComposedUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ComposedUseCase =
        ComposedUseCase(scope.get<ItemRepository>(), scope.get<RecordRepository>())
}
