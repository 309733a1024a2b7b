/*
 * Builds EntryWatchSetupUseCase from two unqualified scope lookups: NotificationSettings becomes
 * notifier and SessionStateSource becomes state. Call parameters are ignored.
 */
package app.di2

import settings.NotificationSettings
import app.ui.session.SessionStateSource
import entry.watch.EntryWatchSetupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin's get throws when a type has no definition, so both NotificationSettings and
 * SessionStateSource must be registered in the resolving scope.
 */
internal val EntryWatchSetupUseCaseFactory: (Scope, ParametersHolder) -> EntryWatchSetupUseCase =
    { scope: Scope, _: ParametersHolder ->
        EntryWatchSetupUseCase(
            notifier = scope.get(
                clazz = NotificationSettings::class,
                qualifier = null,
                parameters = null
            ),
            state = scope.get(
                clazz = SessionStateSource::class,
                qualifier = null,
                parameters = null
            )
        )
    }
