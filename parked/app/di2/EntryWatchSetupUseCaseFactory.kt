package app.di2

import app.data.NotificationSettings
import app.ui.session.SessionStateSource
import entry.watch.EntryWatchSetupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds EntryWatchSetupUseCase from the unqualified NotificationSettings and SessionStateSource;
 * both must be declared, and the settings binding is shared with EntryWatchStopAction.
 */
internal val EntryWatchSetupUseCaseFactory: (Scope, ParametersHolder) -> EntryWatchSetupUseCase =
    { scope: Scope, _: ParametersHolder ->
        EntryWatchSetupUseCase(
            settings = scope.get(
                clazz = NotificationSettings::class,
                qualifier = null,
                parameters = null
            ),
            sessionState = scope.get(
                clazz = SessionStateSource::class,
                qualifier = null,
                parameters = null
            )
        )
    }
