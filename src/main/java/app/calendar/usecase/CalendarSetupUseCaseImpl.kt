/*
 * On dismiss, sets up the calendar only if the repository reports setup not yet done.
 */
package app.calendar.usecase

import calendar.source.Dismissible
import repository.AppLogger

class CalendarSetupUseCaseImpl(
    private val repository: AppLogger,
) : Dismissible {

    override suspend fun dismiss() {
        if (!repository.isSetupDone()) {
            repository.setupCalendar()
            return
        }
    }
}
