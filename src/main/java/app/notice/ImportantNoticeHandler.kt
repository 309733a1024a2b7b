/*
 * Turns important-notice actions into NoticeRepository calls: update writes a read flag for one
 * notice by its id, and cancel flushes the repository's pending read ids.
 */
package app.notice

import com.evritro.totsuura.model.notice.ImportantNotice
import app.repository.NoticeRepository
import notice.ImportantNoticeActions

/**
 * 重要お知らせ操作の実装。NoticeRepository に委譲する。
 */
class ImportantNoticeHandler(private val repository: NoticeRepository) : ImportantNoticeActions {
    override fun update(notice: ImportantNotice, isRead: Boolean) {
        repository.updateImportantReadState(isRead, notice.id)
    }

    override fun cancel() {
        repository.flushPendingReadIds()
    }
}
