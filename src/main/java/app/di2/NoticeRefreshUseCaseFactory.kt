/*
 * Creates NoticeRefreshUseCase with the scope's unqualified NoticeRepository as repository. It
 * shares that binding with the other notice factories here, and its parameters are discarded.
 */
package app.di2

import app.repository.NoticeRepository
import app.notice.NoticeRefreshUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoticeRefreshUseCaseFactory: (Scope, ParametersHolder) -> NoticeRefreshUseCase =
    { scope: Scope, _: ParametersHolder ->
        NoticeRefreshUseCase(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
