/*
 * Forwards reload to NoticeSyncRepository.sync, adding no logic or state of its own.
 */
package app.notice

import app.repository.NoticeSyncRepository
import notice.NoticeSyncApi

/**
 * 同期アクションの実装。NoticeSyncRepository に委譲する。
 */
class NoticeSyncAction(private val repository: NoticeSyncRepository) : NoticeSyncApi {
    override fun reload() {
        repository.sync()
    }
}
