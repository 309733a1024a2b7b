/*
 * Koin factory that ignores its scope and parameters and returns a new CalendarStore each time it
 * is invoked.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.CalendarStore

object CalendarStoreModuleFactory : (Scope, ParametersHolder) -> CalendarStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarStore =
        CalendarStore()
}
