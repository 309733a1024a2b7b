/*
 * Koin definition that builds a NotificationUseCase on the NotificationScheduler resolved from the
 * scope, so a scheduler binding must exist; parameters are ignored.
 */
package app.di2

import app.notification.NotificationScheduler
import app.usecase.notification.NotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationUseCaseFactory : (Scope, ParametersHolder) -> NotificationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationUseCase =
        NotificationUseCase(scope.get<NotificationScheduler>())
}
