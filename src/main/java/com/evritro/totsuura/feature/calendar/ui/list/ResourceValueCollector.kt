/*
 * Forwards only each Resource's value and drops its exception and loading state.
 */
package com.evritro.totsuura.feature.calendar.ui.list

import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceValueCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        collector.emit(value.value)
    }
}
