/*
 * Koin definition that builds a ProfileUseCase from the app.profile2 ProfileRepository resolved
 * from the scope; parameters are ignored.
 */
package app.di2

import app.profile2.ProfileRepository
import app.usecase.stats.ProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileUseCaseFactory : (Scope, ParametersHolder) -> ProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileUseCase = ProfileUseCase(scope.get<ProfileRepository>())
}
