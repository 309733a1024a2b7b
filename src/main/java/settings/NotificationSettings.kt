/*
 * Observed as a StateFlow and changed through setEnabled, which returns nothing.
 */
package settings

import kotlinx.coroutines.flow.StateFlow

/**
 * The Entry tab's unread mark, stored in the preferences.
 */
interface NotificationSettings {
    fun visibleState(): StateFlow<Boolean>
    fun setEnabled(enabled: Boolean)
}
