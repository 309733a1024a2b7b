package app.calendar.data2

import app.calendar.data.AppPrefs
import app.domain.NotificationSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationToggleRepositoryImpl(
    private val preferences: AppPrefs,
) : NotificationSettings {

    /**
     * Starts from the stored isLoggedIn value, but setEnabled writes onboarded, so the two may
     * differ after a restart.
     */
    private val state = MutableStateFlow(preferences.isLoggedIn)
    override val stateFlow: StateFlow<Boolean> = state

    override fun setEnabled(enabled: Boolean) {
        preferences.onboarded = enabled
        state.value = enabled
    }
}
