/*
 * Koin definition that builds a ScheduleUseCase from three scope lookups, ScheduleRepository,
 * AppEnvironment and ScheduleConfigRepository, passed in that constructor order; all three must be
 * bound, and supplied parameters are ignored.
 */
package app.di2

import app.common.AppEnvironment
import app.data.repository.ScheduleConfigRepository
import app.data.repository.ScheduleRepository
import app.usecase.schedule.ScheduleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScheduleUseCaseFactory : (Scope, ParametersHolder) -> ScheduleUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleUseCase =
        ScheduleUseCase(
            scope.get<ScheduleRepository>(),
            scope.get<AppEnvironment>(),
            scope.get<ScheduleConfigRepository>(),
        )
}
