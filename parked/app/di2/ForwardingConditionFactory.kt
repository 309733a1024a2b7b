/*
 * Builds a ForwardingCondition whose source is the unqualified ConditionRepository resolved from
 * the Koin scope. The ParametersHolder argument is never read.
 */
package app.di2

import app.bridge.ForwardingCondition
import app.data.ConditionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ForwardingConditionFactory: (Scope, ParametersHolder) -> ForwardingCondition =
    { scope: Scope, _: ParametersHolder ->
        ForwardingCondition(source = scope.get(
            clazz = ConditionRepository::class,
            qualifier = null,
            parameters = null
        ))
    }
