/*
 * Forwards a loading flag unchanged to the repository's setLoading, with no checks of its own.
 */
package app.calendar.usecase

import calendar.source.LoadingToggle
import repository.AppLogger

class CalendarWatchEnabler(
    private val repository: AppLogger,
) : LoadingToggle {
    override fun setLoading(value: Boolean) {
        repository.setLoading(value)
    }
}
