/*
 * Deletes the default calendar through the repository on reload, turning any thrown exception into
 * Try.Failure and a normal return into Try.Success.
 */
package app.calendar.usecase

import calendar.source.Reloadable
import repository.AppLogger

import com.evritro.totsuura.model.common.Try

class CalendarDeleteUseCaseImpl(
    private val repository: AppLogger,
) : Reloadable {

    override suspend fun reload(): Try<Unit> {
        return runCatching {
            repository.deleteDefaultCalendar()
        }.fold(
            onSuccess = { Try.Success(it) },
            onFailure = { Try.Failure(it) }
        )
    }
}
