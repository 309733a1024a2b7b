package app.calendar.data2

import app.calendar.data.AppPrefs
import app.domain.CalendarToggleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarToggleRepositoryImpl(
    private val preferences: AppPrefs,
) : CalendarToggleRepository {

    /**
     * Starts from the stored isSyncEnabled value, while setEnabled writes darkMode.
     */
    private val state = MutableStateFlow(preferences.isSyncEnabled)
    override val stateFlow: StateFlow<Boolean> = state

    override fun setEnabled(enabled: Boolean) {
        preferences.darkMode = enabled
        state.value = enabled
    }
}
