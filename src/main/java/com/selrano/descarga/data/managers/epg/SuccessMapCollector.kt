package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every plain value as Resource.Success and forwards it to the downstream collector.
 */
class SuccessMapCollector<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        collector.emit(Resource.Success(value))
    }
}
