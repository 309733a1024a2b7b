/*
 * Loads the local event source for the given dates in the view model's scope, then fetches its
 * calendars.
 */
package app.calendar.ui2

import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel
import java.time.LocalDate

suspend fun CalendarWeekViewModel.reloadHeader(dates: List<LocalDate>) {
    localEventSource.load(dates, viewModelScope)
    localEventSource.fetchCalendars()
}
