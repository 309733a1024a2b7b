/*
 * Unwraps each Resource from the source into the month list it holds, null included, so callers
 * can wait for a loaded list with filterNotNull.
 */
package com.evritro.totsuura.feature.calendar.ui.list

import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MonthListFlow(
    private val source: Flow<Resource<List<MonthTemplate>?>>
) : Flow<List<MonthTemplate>?> {
    override suspend fun collect(collector: FlowCollector<List<MonthTemplate>?>) {
        source.collect(ResourceValueCollector(collector))
    }
}
