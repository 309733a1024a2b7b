/*
 * Builds DefaultNotifications from one dependency that Koin resolves from the scope by constructor
 * type; parameters are unused.
 */
package app.di5

import app.context.DefaultNotifications
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceDefinition : (Scope, ParametersHolder) -> DefaultNotifications {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultNotifications =
        DefaultNotifications(p1.get())
}
