/*
 * Maps repository fortunes onto a chosen list of days. The first load call starts collecting
 * repository state into the resource through update, while fetchData fetches on demand; both key
 * the result by the stored days, giving an empty list for any day missing from the repository map.
 */
package app.calendar.usecase

import app.common.Logger
import calendar.source.FortuneSource
import app.repository.FortuneRepository
import app.usecase.ResourceFlow

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.exception.RequireProfileException

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CalendarFortuneWatchUseCaseImpl(
    private val repository: FortuneRepository,
) : ResourceFlow<Map<LocalDate, List<CalendarFortune>>>(), FortuneSource {

    /**
     * Replaced on each load; emissions collected later use the newest list.
     */
    private var days: List<LocalDate> = emptyList()
    private var started = false

    override fun load(days: List<LocalDate>, scope: CoroutineScope) {
        this.days = days
        if (!started) {
            started = true
            repository.observeState()
                .map { it.fortunes }
                .filterNotNull()
                .onEach(::onUpdateFortunes)
                .launchIn(scope)
        }
    }

    private fun onUpdateFortunes(map: Map<LocalDate, List<CalendarFortune>>) {
        Logger.i(map)
        update {
            days.associateWith { it.let { map[it].orEmpty() } }
        }
    }

    override suspend fun fetchData(): Map<LocalDate, List<CalendarFortune>> {
        val days = this.days
        // With no days loaded, returns an empty map without calling the repository.
        if (days.isEmpty()) return emptyMap()
        return try {
            repository.fetchFortunes().let { map ->
                days.associateWith { map[it].orEmpty() }
            }
        } catch (e: RequireProfileException) {
            // A missing profile yields an empty map rather than an error.
            return emptyMap()
        }
    }
}
