/*
 * Builds the schedule-events watch use case from two unqualified lookups: AppLogger as repository
 * and ChannelHolder as settingsSource. Call parameters are not read.
 */
package app.di2

import app.calendar.usecase.ScheduleEventsWatchUseCaseImpl as ScheduleEventsWatchUseCase
import repository.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.channel.ChannelHolder

/**
 * Through the import alias, the declared and returned type is ScheduleEventsWatchUseCaseImpl, so
 * resolving this definition yields the implementation class.
 */
internal val ScheduleEventsWatchUseCaseFactory: (Scope, ParametersHolder) -> ScheduleEventsWatchUseCase =
    { scope: Scope, _: ParametersHolder ->
        ScheduleEventsWatchUseCase(
            repository = scope.get(
                clazz = AppLogger::class,
                qualifier = null,
                parameters = null
            ),
            settingsSource = scope.get(
                clazz = ChannelHolder::class,
                qualifier = null,
                parameters = null
            )
        )
    }
