package app.repository

import com.evritro.totsuura.model.notice.ImportantNotice
import com.evritro.totsuura.model.notice.Notice
import kotlinx.coroutines.flow.StateFlow

/** Notices from the server, with their read state kept in the app's settings. */
interface NoticeRepository {
    val hasUnreadFlow: StateFlow<Boolean>
    val noticesFlow: StateFlow<List<Notice>>
    val importantNoticesFlow: StateFlow<List<ImportantNotice>>

    suspend fun fetchNotices()

    fun markAllAsRead()

    fun updateImportantReadState(isPending: Boolean, id: Long)

    fun flushPendingReadIds()

    fun markNoticeAsRead(notice: Notice)
}
