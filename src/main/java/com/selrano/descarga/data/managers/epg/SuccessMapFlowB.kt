/*
 * Adapts a nullable flow into Resource.Success values; collection is lazy and passes each upstream
 * value through SuccessMapCollectorB.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessMapFlowB<T>(
    private val flow: Flow<T?>
) : Flow<Resource<T?>> {

    override suspend fun collect(collector: FlowCollector<Resource<T?>>) {
        flow.collect(SuccessMapCollectorB(collector))
    }
}
