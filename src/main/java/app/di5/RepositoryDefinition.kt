/*
 * Builds NotificationDatabaseImpl from two dependencies resolved by type from the Koin scope; the
 * module registers it as NotificationRepository.
 */
package app.di5

import app.context.NotificationDatabaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : (Scope, ParametersHolder) -> NotificationDatabaseImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationDatabaseImpl =
        NotificationDatabaseImpl(p1.get(), p1.get())
}
