/*
 * Keeps an on/off flag in the app preferences and mirrors it in a state flow, so observers see
 * changes made through setEnabled on this instance.
 */
package app.calendar.data2

import app.calendar.data.AppPrefs
import settings.NotificationSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationToggleRepositoryImpl(
    private val preferences: AppPrefs,
) : NotificationSettings {

    /**
     * Starts from the stored isUnreadEntry value, the one setEnabled writes.
     */
    private val state = MutableStateFlow(preferences.isUnreadEntry)
    override fun visibleState(): StateFlow<Boolean> = state

    override fun setEnabled(enabled: Boolean) {
        preferences.isUnreadEntry = enabled
        // Set after the preference write, so observers only see a saved value.
        state.value = enabled
    }
}
