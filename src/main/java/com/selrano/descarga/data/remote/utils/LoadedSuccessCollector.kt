/*
 * Wraps each value handed to it as Resource.Success before passing it on to the downstream
 * collector.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadedSuccessCollector<T>(private val collector: FlowCollector<Resource.Success<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Resource.Success(value))
}
