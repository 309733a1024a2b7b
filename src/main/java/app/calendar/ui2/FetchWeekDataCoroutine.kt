/*
 * Passes the same week dates to three loaders through runConcurrently: setting the week dates,
 * reloading the header and reloading the items.
 */
package app.calendar.ui2

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel
import concurrency.runConcurrently
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchWeekData(viewModel: CalendarWeekViewModel,
        dates: List<LocalDate>) {
    runConcurrently({ viewModel.setWeekDates(dates) },
            { viewModel.reloadHeader(dates) },
            { viewModel.reloadItems(dates) })
}
