package app.calendar.repository

import kotlinx.coroutines.flow.Flow

interface CalendarRepository<T> {

    /**
     * Exposes the calendar list as a y_2 stream; fetchCalendars refreshes the data it carries.
     */
    fun getCalendars(): Flow<T>

    suspend fun fetchCalendars()
}
