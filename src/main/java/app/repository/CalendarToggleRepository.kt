/*
 * Exposes one observable boolean flag and a setter that changes it.
 */
package app.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * The Fortune tab's unread mark, stored in the preferences.
 */
interface CalendarToggleRepository {
    fun observeStatus(): StateFlow<Boolean>
    fun setEnabled(enabled: Boolean)
}
