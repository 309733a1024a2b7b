package app.calendar.data2

import app.calendar.data.AppPrefs
import app.store.TutorialStore
import premium.PremiumSource

class SessionRepositoryImpl2(
    private val settings: AppPrefs,
) : PremiumSource, TutorialStore {

    /**
     * The tutorial state is read live from prefs on every access.
     */
    override fun isPremium(): Boolean = settings.isCompletedTutorial

    override fun markTutorialShown() {
        // Only sets the flag; nothing here resets it.
        settings.completeTutorial()
    }
}
