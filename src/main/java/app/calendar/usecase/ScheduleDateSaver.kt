/*
 * Removes a date through the repository. A null date is passed through unchanged, so its handling
 * rests with removeDate.
 */
package app.calendar.usecase

import calendar.source.DateEventRemover
import java.time.LocalDate
import repository.AppLogger

class ScheduleDateSaver(
    private val repository: AppLogger,
) : DateEventRemover {
    override suspend fun remove(date: LocalDate?) {
        repository.removeDate(date)
    }
}
