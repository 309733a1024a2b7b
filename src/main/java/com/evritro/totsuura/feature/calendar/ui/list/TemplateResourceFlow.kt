/*
 * Maps a flow of CalendarTemplates resources to month-list resources. Each collection starts its
 * own collection of the source and converts every element through ResourceMappingCollector as it
 * is emitted.
 */
package com.evritro.totsuura.feature.calendar.ui.list

import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateResourceFlow(
    private val source: Flow<Resource<CalendarTemplates?>>
) : Flow<Resource<List<MonthTemplate>?>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<MonthTemplate>?>>) {
        source.collect(ResourceMappingCollector(collector))
    }
}
