package app.calendar.data2

import app.calendar.data.AppPrefs
import app.domain.AppConfig

class SessionRepositoryImpl(
    private val preferences: AppPrefs,
) : AppConfig {

    override val id: String
        get() = preferences.sessionKey

    /**
     * Clearing the session only calls refresh on the preferences.
     */
    override fun clearSession() {
        preferences.refresh()
    }
}
