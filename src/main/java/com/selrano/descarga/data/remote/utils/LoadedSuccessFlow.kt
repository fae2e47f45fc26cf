/*
 * Exposes a source flow as Resource.Success items; nothing runs until collect, which forwards each
 * source value through a LoadedSuccessCollector.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedSuccessFlow<T>(private val source: Flow<T>) : Flow<Resource.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) =
        source.collect(LoadedSuccessCollector(collector))
}
