/*
 * Exposes the repository's nullable dates StateFlow as a DateReader, so a null value reaches
 * readers as is.
 */
package app.calendar.usecase

import calendar.source.DateReader
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import repository.AppLogger

class ScheduleDatesSource(
    private val repository: AppLogger,
) : DateReader {
    override fun dates(): StateFlow<LocalDate?> = repository.dates()
}
