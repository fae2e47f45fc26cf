/*
 * Wraps each upstream value, null included, in Resource.Success and forwards it to the downstream
 * collector.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuccessMapCollectorB<T>(
    private val collector: FlowCollector<Resource<T?>>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        collector.emit(Resource.Success(value))
    }
}
