/*
 * Neither method suspends or returns a value, so callers get no result or failure back from them.
 */
package notice

import com.evritro.totsuura.model.notice.ImportantNotice

/**
 * Actions on important notices: store one as read (or only queue it), and flush the queued ones.
 */
interface ImportantNoticeActions {
    fun update(notice: ImportantNotice, isRead: Boolean)

    fun cancel()
}
