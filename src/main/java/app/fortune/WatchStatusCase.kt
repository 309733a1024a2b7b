/*
 * Passes the calendar toggle repository's status flow through unchanged, so observers see exactly
 * what that repository emits.
 */
package app.fortune

import app.fortune3.PurchaseStatusSource
import app.repository.CalendarToggleRepository
import kotlinx.coroutines.flow.StateFlow

class WatchStatusCase(
    private val settings: CalendarToggleRepository
) : PurchaseStatusSource {
    override fun observeStatus(): StateFlow<Boolean> {
        return settings.observeStatus()
    }

}
