/*
 * Exposes calendars as an observable state and refreshes them on request.
 */
package app.calendar.repository

import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.StateFlow

interface CalendarRepository<T> {

    val calendars: StateFlow<Resource<T>?>

    suspend fun fetchCalendars()
}
