package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used when a response is not saved: each value mapped straight from it is wrapped as
 * Resource.Success, keeping order and count.
 */
class DataMappedFlow<T>(private val source: Flow<T>) : Flow<Resource.Success<T>> {
    /**
     * Each collect starts source anew. Values are wrapped one by one and nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) =
        source.collect(ResultSuccessCollector(collector))
}
