/*
 * Turns the calendar toggle setting off when the controller's selection callback fires.
 */
package app.fortune

import fortune.FortuneController
import app.repository.CalendarToggleRepository

class WatchDisableCase(
    private val settings: CalendarToggleRepository
) : FortuneController {
    override fun onSelected() {
        settings.setEnabled(false)
    }

}
