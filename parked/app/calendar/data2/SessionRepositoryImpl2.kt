package app.calendar.data2

import app.calendar.data.AppPrefs
import repository.SessionRepository

class SessionRepositoryImpl2(
    private val settings: AppPrefs,
) : SessionRepository {

    /**
     * Login state is read live from prefs on every access.
     */
    override val isLogin: Boolean get() = settings.isReady()

    override fun clearLoginData() {
        // Logging out resets all stored settings, not only session data.
        settings.resetSettings()
    }
}
