package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of the source, mapping every value to
 * Resource.Success.
 */
class SuccessMapFlow<T>(private val source: Flow<T>) : Flow<Resource<T>> {

    /**
     * Each upstream item, null included (T may be a nullable type), becomes one Success item for
     * the collector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<T>>) {
        source.collect(SuccessMapCollector(collector))
    }
}
