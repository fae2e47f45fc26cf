/*
 * Forwards every Resource of EpgDataBinding to the wrapped collector, calling trackEnd on the
 * tracker just before forwarding each Resource.Success.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.TimeTracker
import com.selrano.descarga.domain.utils.trackEnd

import kotlinx.coroutines.flow.FlowCollector

class ResourceTrackingCollector(
    private val collector: FlowCollector<Resource<EpgDataBinding>>,
    private val tracker: TimeTracker
) : FlowCollector<Resource<EpgDataBinding>> {
    override suspend fun emit(value: Resource<EpgDataBinding>) {
        // Any other Resource subtype passes through without trackEnd.
        if (value is Resource.Success) trackEnd(tracker)
        collector.emit(value)
    }
}
