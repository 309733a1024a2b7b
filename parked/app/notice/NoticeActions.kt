package app.notice

import com.evritro.totsuura.model.notice.Notice
import app.repository.NoticeRepository
import app.usecase.NoticeActionsApi

/**
 * NoticeActions の実装。NoticeRepository に委譲する。
 */
class NoticeActions(private val repository: NoticeRepository) : NoticeActionsApi {
    override fun insertNotice(notice: Notice) {
        // Each call is handed straight to the repository, with no checks and no batching in this
        // class.
        repository.insertNotice(notice)
    }

    override fun clearNotices() {
        repository.clearNotices()
    }
}
