/*
 * Koin definition that builds a ReminderUseCase from the ReminderRepository and AlarmRepository
 * resolved in the scope, passed in that order; resolution fails if either is unbound.
 */
package app.di2

import app.data.repository.AlarmRepository
import app.data.repository.ReminderRepository
import app.usecase.event.ReminderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReminderUseCaseFactory : (Scope, ParametersHolder) -> ReminderUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderUseCase =
        ReminderUseCase(
            scope.get<ReminderRepository>(),
            scope.get<AlarmRepository>(),
        )
}
