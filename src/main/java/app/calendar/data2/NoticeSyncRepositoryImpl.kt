/*
 * Decides whether the notice popup should show by comparing the stored last-shown popup id with
 * one fixed id.
 */
package app.calendar.data2

import app.calendar.data.AppPrefs
import app.repository.NoticeSyncRepository

/**
 * The free-trial popup is due until the current popup id ("3", the one
 * [AppPrefs.saveLastShownNoticePopupId] stores) has been recorded as shown.
 */
class NoticeSyncRepositoryImpl(
    private val settings: AppPrefs,
) : NoticeSyncRepository {

    /**
     * Any other stored value, including none at all, means the popup is still needed.
     */
    override fun isPopupNeeded(): Boolean = settings.lastShownNoticePopupId != "3"

    override fun sync() {
        settings.saveLastShownNoticePopupId()
    }
}
