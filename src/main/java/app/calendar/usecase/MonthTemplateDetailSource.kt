/*
 * Exposes the repository's monthTemplates StateFlow through MonthTemplateReader, returning that
 * flow with no mapping or caching of its own.
 */
package app.calendar.usecase

import calendar.source.MonthTemplateReader
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail
import kotlinx.coroutines.flow.StateFlow
import repository.AppLogger

class MonthTemplateDetailSource(
    private val repository: AppLogger,
) : MonthTemplateReader {
    override fun monthTemplates(): StateFlow<MonthTemplateDetail> =
        repository.monthTemplates()
}
