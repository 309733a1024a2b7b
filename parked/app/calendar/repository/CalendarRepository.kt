package app.calendar.repository

import aj.y_2

interface CalendarRepository<T> {

    /**
     * Exposes the calendar list as a y_2 stream; fetchCalendars refreshes the data it carries.
     */
    fun getCalendars(): y_2<T>

    suspend fun fetchCalendars()
}
