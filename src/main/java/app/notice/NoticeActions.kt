/*
 * Maps notice actions onto NoticeRepository: inserting a notice forwards it to markNoticeAsRead,
 * and clearing calls markAllAsRead, with no state kept here.
 */
package app.notice

import com.evritro.totsuura.model.notice.Notice
import app.repository.NoticeRepository
import notice.NoticeActionsApi

/**
 * NoticeActions の実装。NoticeRepository に委譲する。
 */
class NoticeActions(private val repository: NoticeRepository) : NoticeActionsApi {
    override fun insertNotice(notice: Notice) {
        repository.markNoticeAsRead(notice)
    }

    override fun clearNotices() {
        repository.markAllAsRead()
    }
}
