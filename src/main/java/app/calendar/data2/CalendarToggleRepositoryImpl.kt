/*
 * Keeps an on/off flag in the app preferences and mirrors it in a state flow, so observers see
 * each change made through setEnabled on this instance without rereading the preferences.
 */
package app.calendar.data2

import app.calendar.data.AppPrefs
import app.repository.CalendarToggleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarToggleRepositoryImpl(
    private val preferences: AppPrefs,
) : CalendarToggleRepository {

    /**
     * Starts from the stored isUnreadFortune value, the one setEnabled writes.
     */
    private val state = MutableStateFlow(preferences.isUnreadFortune)
    override fun observeStatus(): StateFlow<Boolean> = state

    override fun setEnabled(enabled: Boolean) {
        preferences.isUnreadFortune = enabled
        // Updated only after the preference write, so a collector never sees a value that has not
        // been saved.
        state.value = enabled
    }
}
