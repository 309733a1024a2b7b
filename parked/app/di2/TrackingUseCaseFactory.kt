/*
 * Creates a TrackingUseCase. Its trackingService is the unqualified TrackingService binding looked
 * up in the scope. Any parameters passed in are discarded.
 */
package app.di2

import app.data.TrackingService
import app.tracking.TrackingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TrackingUseCaseFactory: (Scope, ParametersHolder) -> TrackingUseCase =
    { scope: Scope, _: ParametersHolder ->
        TrackingUseCase(trackingService = scope.get(
            clazz = TrackingService::class,
            qualifier = null,
            parameters = null
        ))
    }
