package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every plain value as Resource.Success and forwards it to the downstream collector.
 */
class SuccessMapCollector<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<T> {
    /**
     * Null values are wrapped too when T is nullable, so a Success may carry no data.
     */
    override suspend fun emit(value: T) {

        collector.emit(Resource.Success(value))
    }
}
