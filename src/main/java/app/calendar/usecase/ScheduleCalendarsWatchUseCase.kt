/*
 * Keeps the inherited resource state filled with schedule calendars. Lists come pushed from the
 * repository's calendars flow, or fetched on demand through fetchData.
 */
package app.calendar.usecase

import app.usecase.ResourceFlow
import calendar.source.ScheduleSource
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.AppLogger

class ScheduleCalendarsWatchUseCase(
    private val repository: AppLogger,
) : ResourceFlow<List<ScheduleCalendar>>(), ScheduleSource {
    /**
     * Each call launches another collector in the given scope, and that collector ends when the
     * scope is cancelled.
     */
    override fun bindSchedules(scope: CoroutineScope) {
        repository.calendars().onEach { calendars ->
            update { calendars }
        }.launchIn(scope)
    }

    override suspend fun fetchData(): List<ScheduleCalendar> =
        repository.fetchCalendars()
}
