/*
 * Both calls are plain, non-suspending functions that return nothing to the caller.
 */
package notice

import com.evritro.totsuura.model.notice.Notice

/** Marks notices read, one or all. */
interface NoticeActionsApi {
    fun insertNotice(notice: Notice)

    fun clearNotices()
}
