/*
 * Koin definition that creates a CalendarProviderImpl, resolving its context and resolver from the
 * scope by parameter type; registered as CalendarProvider.
 */
package app.storage2

import app.calendar.provider.CalendarProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageProvider : (Scope, ParametersHolder) -> CalendarProviderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarProviderImpl = CalendarProviderImpl(
        context = scope.get(),
        resolver = scope.get()
    )
}
