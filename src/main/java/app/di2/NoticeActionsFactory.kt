/*
 * Creates NoticeActions whose repository is the unqualified NoticeRepository looked up in the
 * scope. Caller-supplied parameters are ignored.
 */
package app.di2

import app.repository.NoticeRepository
import app.notice.NoticeActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoticeActionsFactory: (Scope, ParametersHolder) -> NoticeActions =
    { scope: Scope, _: ParametersHolder ->
        NoticeActions(
            repository = scope.get(
                clazz = NoticeRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
