/*
 * Refreshes the day list's calendar data by calling fetchCalendars on three view-model
 * repositories as parallel child coroutines.
 */
package calendar.daylist

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun fetchDayList(viewModel: DayListViewModel): Unit {
    // Typed as CoroutineScope extensions so each lambda can be passed straight to launch as its
    // block; a failure in one cancels the others.
    val fetchFortune: suspend CoroutineScope.() -> Unit = {
        viewModel.fortuneRepo.fetchCalendars()
    }
    val fetchLocalEvents: suspend CoroutineScope.() -> Unit = {
        viewModel.localEventsRepo.fetchCalendars()
    }
    val fetchSchedule: suspend CoroutineScope.() -> Unit = {
        viewModel.scheduleRepo.fetchCalendars()
    }
    // Runs the three fetches concurrently and waits until all of them are done.
    coroutineScope {
        launch(block = fetchFortune)
        launch(block = fetchLocalEvents)
        launch(block = fetchSchedule)
    }
}
