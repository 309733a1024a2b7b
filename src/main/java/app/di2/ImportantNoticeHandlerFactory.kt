/*
 * Creates ImportantNoticeHandler with the unqualified NoticeRepository from the Koin scope as its
 * repository. The parameters passed to the lambda are not read.
 */
package app.di2

import app.repository.NoticeRepository
import app.notice.ImportantNoticeHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ImportantNoticeHandlerFactory: (Scope, ParametersHolder) -> ImportantNoticeHandler =
    { scope: Scope, _: ParametersHolder ->
        ImportantNoticeHandler(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
