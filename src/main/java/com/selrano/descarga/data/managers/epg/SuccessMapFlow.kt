package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of the source, mapping every value to
 * Resource.Success.
 */
class SuccessMapFlow<T : Any>(private val source: Flow<T>) : Flow<Resource<T>> {
    override suspend fun collect(collector: FlowCollector<Resource<T>>) {
        source.collect(SuccessMapCollector(collector))
    }
}
