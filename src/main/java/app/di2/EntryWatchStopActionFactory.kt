/*
 * Builds EntryWatchStopAction and hands it the unqualified NotificationSettings as notifier. This
 * is the same binding EntryWatchSetupUseCaseFactory resolves, and the ParametersHolder is ignored.
 */
package app.di2

import settings.NotificationSettings
import entry.watch.EntryWatchStopAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EntryWatchStopActionFactory: (Scope, ParametersHolder) -> EntryWatchStopAction =
    { scope: Scope, _: ParametersHolder ->
        EntryWatchStopAction(
            notifier = scope.get(
                clazz = NotificationSettings::class,
                qualifier = null,
                parameters = null
            )
        )
    }
