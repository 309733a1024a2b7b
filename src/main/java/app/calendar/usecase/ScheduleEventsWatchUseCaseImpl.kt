/*
 * Serves a per-day map of schedule events for the latest requested days, and refetches whenever
 * the channel holder's flow emits true. Nothing is fetched unless the holder state reports
 * permissions and load has set days.
 */
package app.calendar.usecase

import app.usecase.ResourceFlow
import calendar.source.ScheduleEventSource
import com.evritro.totsuura.model.calendar.ScheduleEvents
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.AppLogger
import sync.channel.ChannelHolder

class ScheduleEventsWatchUseCaseImpl(
    private val repository: AppLogger,
    private val settingsSource: ChannelHolder,
) : ResourceFlow<Map<LocalDate, ScheduleEvents>>(), ScheduleEventSource {
    private var days: List<LocalDate> = emptyList()
    private var initialized = false

    override fun load(
        days: List<LocalDate>,
        scope: CoroutineScope,
    ) {
        this.days = days
        // Only the first load starts the collector, in that call's scope. Later calls only swap
        // days.
        if (!initialized) {
            // Only true values trigger a refetch, so a false emission leaves the current map as it
            // was.
            settingsSource.flow.filter { it }.onEach {
                fetchCalendars()
            }.launchIn(scope)
        }
        initialized = true
    }

    override suspend fun fetchData(): Map<LocalDate, ScheduleEvents> {
        val isLoading = settingsSource.state.hasPermissions()
        // Without permissions the result is an empty map, and days are not even read.
        if (!isLoading) {
            return emptyMap()
        }

        val days = this.days

        if (days.isEmpty()) {
            return emptyMap()
        }

        // For example, days [5 Jun, 7 Jun] query 5 to 7 Jun. A listed date without events maps to
        // EMPTY, and dates outside the list are dropped.
        return repository
            .scheduleEventsBetween(days.first(), days.last())
            .let { eventsByDate ->
                days.associateWith { eventsByDate[it] ?: ScheduleEvents.EMPTY }
            }
    }
}
