/*
 * Builds NoticePopupStateProvider, passing the unqualified NoticeRepository from the Koin scope as
 * repository. The ParametersHolder argument is not consulted.
 */
package app.di2

import app.repository.NoticeRepository
import app.notice.NoticePopupStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoticePopupStateProviderFactory: (Scope, ParametersHolder) -> NoticePopupStateProvider =
    { scope: Scope, _: ParametersHolder ->
        NoticePopupStateProvider(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
