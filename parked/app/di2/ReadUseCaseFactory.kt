/*
 * Koin definition that builds a ReadUseCase on the RecordRepository resolved from the scope,
 * ignoring any parameters.
 */
package app.di2

import app.data.repository.RecordRepository
import app.usecase.record.ReadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadUseCaseFactory : (Scope, ParametersHolder) -> ReadUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadUseCase = ReadUseCase(scope.get<RecordRepository>())
}
