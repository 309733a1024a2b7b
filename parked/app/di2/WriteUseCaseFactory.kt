/*
 * Koin definition that builds a WriteUseCase on the scope's RecordRepository, the same repository
 * type ReadUseCase receives; parameters are ignored.
 */
package app.di2

import app.data.repository.RecordRepository
import app.usecase.record.WriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WriteUseCaseFactory : (Scope, ParametersHolder) -> WriteUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): WriteUseCase = WriteUseCase(scope.get<RecordRepository>())
}
