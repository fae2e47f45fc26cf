/*
 * Forwards each plain value to a Resource.Success collector after wrapping it as a success.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResultSuccessCollector<T>(private val collector: FlowCollector<Resource.Success<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Resource.Success(value))
}
