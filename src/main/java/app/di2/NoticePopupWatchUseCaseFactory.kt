package app.di2

import app.notice.NoticePopupWatchUseCase
import app.repository.NoticeSyncRepository
import repository.ProductBillingClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NoticePopupWatchUseCase from the unqualified NoticeSyncRepository and ProductBillingClient.
 */
internal val NoticePopupWatchUseCaseFactory: (Scope, ParametersHolder) -> NoticePopupWatchUseCase =
    { scope: Scope, _: ParametersHolder ->
        NoticePopupWatchUseCase(
            store = scope.get(clazz = NoticeSyncRepository::class, qualifier = null, parameters = null),
            billing = scope.get(clazz = ProductBillingClient::class, qualifier = null, parameters = null)
        )
    }
