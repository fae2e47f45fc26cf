/*
 * Turns any flow of plain values into a flow of Resource.Success, wrapping each item only as the
 * source is collected.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptySuccessFlow<T>(private val source: Flow<T>) : Flow<Resource.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) =
        source.collect(EmptySuccessCollector(collector))
}
