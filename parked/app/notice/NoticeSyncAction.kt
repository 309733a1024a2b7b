package app.notice

import app.repository.NoticeSyncRepository
import app.usecase.NoticeSyncApi

/**
 * 同期アクションの実装。NoticeSyncRepository に委譲する。
 */
class NoticeSyncAction(private val repository: NoticeSyncRepository) : NoticeSyncApi {
    override fun syncNotices() {
        // Any exception thrown by sync propagates to the caller.
        repository.sync()
    }
}
