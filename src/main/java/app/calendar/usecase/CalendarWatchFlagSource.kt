/*
 * Exposes the repository's loading StateFlow as a LoadingReader, returning that same flow without
 * any mapping.
 */
package app.calendar.usecase

import calendar.source.LoadingReader
import kotlinx.coroutines.flow.StateFlow
import repository.AppLogger

class CalendarWatchFlagSource(
    private val repository: AppLogger,
) : LoadingReader {
    override fun loading(): StateFlow<Boolean> = repository.loading()
}
