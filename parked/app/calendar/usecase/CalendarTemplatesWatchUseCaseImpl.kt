package app.calendar.usecase

import aj.o_2
import app.usecase.ResourceFlow
import calendar.source.TemplateSource
import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.AppLogger

class CalendarTemplatesWatchUseCaseImpl(
    private val repository: AppLogger,
) : ResourceFlow<CalendarTemplates>(), TemplateSource {
    override fun setup(scope: CoroutineScope) {
        // Every emission of the wrapped loading flow triggers a full refresh through fetchData.
        // The collector stays active until scope is cancelled.
        o_2(repository.loading()).onEach {
            refresh()
        }.launchIn(scope)
    }

    override suspend fun fetchData(): CalendarTemplates? =
        repository.templates()
}
