/*
 * Refetches calendar templates each time the repository's loading flow emits a non-null value.
 * Templates are read from the repository's templates() through the fetchData override, and
 * calendars() exposes the inherited calendars flow with nulls dropped.
 */
package app.calendar.usecase

import app.usecase.ResourceFlow
import calendar.source.TemplateSource
import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import kotlinx.coroutines.CoroutineScope
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.AppLogger

class CalendarTemplatesWatchUseCase(
    private val repository: AppLogger,
) : ResourceFlow<CalendarTemplates>(), TemplateSource {
    /**
     * Each call launches one more collector in the given scope, so calling it twice makes every
     * loading emission call fetchCalendars twice.
     */
    override fun bindTemplates(scope: CoroutineScope) {
        repository.loading().filterNotNull().onEach {
            fetchCalendars()
        }.launchIn(scope)
    }

    override fun calendars(): Flow<Resource<CalendarTemplates?>> = calendars.filterNotNull()

    override suspend fun fetchData(): CalendarTemplates =
        repository.templates()
}
