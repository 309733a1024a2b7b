package app.fortune

import app.fortune3.WatchDisableSource
import app.repository.CalendarToggleRepository

class WatchDisableCase(
    private val settings: CalendarToggleRepository
) : WatchDisableSource {
    /**
     * Turns the calendar toggle off in the repository settings.
     */
    override fun disable() {
        settings.setEnabled(false)
    }

}
