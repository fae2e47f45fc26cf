package com.selrano.descarga.data.remote.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that wraps a source flow so every value it emits is routed through a
 * NetworkBoundResourceResultCollector before reaching the downstream collector.
 */
class NetworkBoundResourceResultFlow<ResultType>(
        private val source: Flow<ResultType>
): Flow<ResultType> {

    override suspend fun collect(collector: FlowCollector<ResultType>) {
        // Each value from the source passes through the mapping collector first
        val decorator = NetworkBoundResourceResultCollector(collector)
        source.collect(decorator)
    }
}
