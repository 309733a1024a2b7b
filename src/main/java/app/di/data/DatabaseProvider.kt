/*
 * Koin definition that builds a CalendarPermissionChecker from the Context resolved in the scope,
 * which DataModule registers as the PermissionChecker singleton.
 */
package app.di.data

import android.content.Context
import app.common.CalendarPermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides the calendar permission checker. */
internal object DatabaseProvider : (Scope, ParametersHolder) -> CalendarPermissionChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarPermissionChecker =
        CalendarPermissionChecker(scope.get<Context>())
}
