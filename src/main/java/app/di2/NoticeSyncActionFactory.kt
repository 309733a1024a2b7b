package app.di2

import app.notice.NoticeSyncAction
import app.repository.NoticeSyncRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NoticeSyncAction from the unqualified NoticeSyncRepository.
 */
internal val NoticeSyncActionFactory: (Scope, ParametersHolder) -> NoticeSyncAction =
    { scope: Scope, _: ParametersHolder ->
        NoticeSyncAction(
            repository = scope.get(
                clazz = NoticeSyncRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
