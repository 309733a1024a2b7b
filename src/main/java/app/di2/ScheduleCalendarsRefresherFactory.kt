/*
 * Builds ScheduleCalendarsRefresher whose source is the unqualified ChannelHolder from the Koin
 * scope. ScheduleEventsWatchUseCaseFactory resolves the same type, and this factory ignores its
 * parameters.
 */
package app.di2

import app.calendar.usecase.ScheduleCalendarsRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.channel.ChannelHolder

internal val ScheduleCalendarsRefresherFactory: (Scope, ParametersHolder) -> ScheduleCalendarsRefresher =
    { scope: Scope, _: ParametersHolder ->
        ScheduleCalendarsRefresher(
            source = scope.get(
                clazz = ChannelHolder::class,
                qualifier = null,
                parameters = null
            )
        )
    }
