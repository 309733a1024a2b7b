/*
 * Passes a sync request with its timezone value and request flag straight to the repository.
 */
package app.calendar.usecase

import calendar.source.CalendarSync
import repository.AppLogger

class CalendarUpdateUseCaseImpl(
    private val repository: AppLogger,
) : CalendarSync {

    override suspend fun sync(timezone: Long, isRequested: Boolean) {
        repository.syncCalendar(timezone, isRequested)
    }
}
