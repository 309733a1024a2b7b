/*
 * Produces ImportantNoticesProvider backed by the unqualified NoticeRepository, the same binding
 * that ImportantNoticeHandlerFactory resolves. Lambda parameters are discarded.
 */
package app.di2

import app.repository.NoticeRepository
import app.notice.ImportantNoticesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ImportantNoticesProviderFactory: (Scope, ParametersHolder) -> ImportantNoticesProvider =
    { scope: Scope, _: ParametersHolder ->
        ImportantNoticesProvider(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
