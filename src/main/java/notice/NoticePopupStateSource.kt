/*
 * A StateFlow, so a new collector receives the current flag immediately.
 */
package notice

import kotlinx.coroutines.flow.StateFlow

/** Whether there are unread notices (the Setting tab's badge). */
interface NoticePopupStateSource {
    val needsPopup: StateFlow<Boolean>
}
