/*
 * Supplies the ValueHolder singleton as a plain ValueHolder() with no dependencies.
 */
package app.calendar.di

import calendar.daylist.ValueHolder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventSourceServiceDefinition : (Scope, ParametersHolder) -> ValueHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValueHolder {
        // Runs once per Koin context under single.
        return ValueHolder()
    }

}
