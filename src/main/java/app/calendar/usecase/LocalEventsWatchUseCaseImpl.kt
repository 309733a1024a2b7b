/*
 * Serves a map from each requested day to its local event details, and keeps each entry's setting
 * matched to the latest value from the setting repository. Until load has set days, fetchData
 * returns an empty map.
 */
package app.calendar.usecase

import app.usecase.ResourceFlow
import calendar.source.LocalEventSource
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.AppLogger
import repository.LocalEventSettingRepository

class LocalEventsWatchUseCaseImpl(
    private val repository: AppLogger,
    private val settingRepository: LocalEventSettingRepository,
) : ResourceFlow<Map<LocalDate, LocalEventsDetail>>(), LocalEventSource {
    private var days: List<LocalDate> = emptyList()
    private var initialized = false

    override fun load(
        days: List<LocalDate>,
        scope: CoroutineScope,
    ) {
        this.days = days
        // Only the first call starts the settings collector, in that call's scope. Later calls
        // just replace days, and the collector stops if that first scope ends.
        if (!initialized) {
            settingRepository.settings().onEach { setting ->
                update {
                    it.map { (date, detail) ->
                        date to detail.copy(setting = setting)
                    }.toMap()
                }
            }.launchIn(scope)
        }
        initialized = true
    }

    override suspend fun fetchData(): Map<LocalDate, LocalEventsDetail> {
        val currentDays = days
        if (currentDays.isEmpty()) return emptyMap()
        val details =
            repository.localEventsBetween(currentDays.first(), currentDays.last())
        // The query runs from the first to the last element as listed. Days with no details map to
        // EMPTY. For example, days [1 Mar, 3 Mar] query 1 to 3 Mar, and any 2 Mar entry is dropped
        // because only listed days are kept.
        return currentDays.map { day ->
            day to (details[day] ?: LocalEventsDetail.EMPTY)
        }.toMap()
    }
}
