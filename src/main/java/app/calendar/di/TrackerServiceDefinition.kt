/*
 * Supplies the WeekCounts singleton, built as a plain WeekCounts() with no dependencies.
 */
package app.calendar.di

import tracking.WeekCounts

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerServiceDefinition : (Scope, ParametersHolder) -> WeekCounts {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeekCounts {
        return WeekCounts()
    }

}
