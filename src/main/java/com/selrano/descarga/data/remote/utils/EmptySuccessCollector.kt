/*
 * Lets plain values be emitted into a Resource.Success collector by wrapping each value as a
 * success before forwarding it.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class EmptySuccessCollector<T>(private val collector: FlowCollector<Resource.Success<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Resource.Success(value))
}
