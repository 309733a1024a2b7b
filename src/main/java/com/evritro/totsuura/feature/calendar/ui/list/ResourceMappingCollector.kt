/*
 * Narrows each Resource of CalendarTemplates to a Resource of its month list and keeps the
 * exception and loading flag.
 */
package com.evritro.totsuura.feature.calendar.ui.list

import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceMappingCollector(
    private val collector: FlowCollector<Resource<List<MonthTemplate>?>>
) : FlowCollector<Resource<CalendarTemplates?>> {
    override suspend fun emit(value: Resource<CalendarTemplates?>) {
        collector.emit(
            runCatching<Resource<List<MonthTemplate>?>> {
                Resource(
                    value = value.value?.months,
                    exception = value.exception,
                    isLoading = value.isLoading
                )
            }.getOrElse { throwable ->
                Resource(null, throwable, value.isLoading)
            }
        )
    }
}
