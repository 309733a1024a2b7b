/*
 * Runs a notice fetch and wraps the outcome: Try.Success(Unit) on return, and Try.Failure holding
 * any Throwable that fetchNotices throws.
 */
package app.notice

import com.evritro.totsuura.model.common.Try
import app.repository.NoticeRepository
import notice.NoticeRefreshApi

/**
 * お知らせを更新し、結果を Try で返す。
 */
class NoticeRefreshUseCase(private val repository: NoticeRepository) : NoticeRefreshApi {
    override suspend fun refresh(): Try<Unit> {
        return try {
            repository.fetchNotices()
            Try.Success(Unit)
        } catch (e: Throwable) {
            Try.Failure(e)
        }
    }
}
