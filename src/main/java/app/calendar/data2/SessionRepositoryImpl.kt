package app.calendar.data2

import app.calendar.data.AppPrefs
import settings.AppConfig

class SessionRepositoryImpl(
    private val preferences: AppPrefs,
) : AppConfig {

    override fun getId(): String? = preferences.lastEntryCampaignId

    /**
     * Marking the campaign shown only saves its id in the preferences.
     */
    override fun markShown() {
        preferences.saveLastEntryCampaignId()
    }
}
