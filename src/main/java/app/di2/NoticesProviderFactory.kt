package app.di2

import app.notice.NoticesProvider
import app.repository.NoticeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NoticesProvider from the unqualified NoticeRepository, shared with the other notice factories in this package.
 */
internal val NoticesProviderFactory: (Scope, ParametersHolder) -> NoticesProvider =
    { scope: Scope, _: ParametersHolder ->
        NoticesProvider(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
