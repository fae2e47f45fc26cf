package com.selrano.descarga.data.remote.utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a NetworkBoundResourceResultFlow routes its source through: it hands each value on
 * to the downstream collector unchanged and in order.
 */
class NetworkBoundResourceResultCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * There is no buffering or filtering. emit suspends until the downstream collector has taken
     * the value.
     */
    override suspend fun emit(value: T) = collector.emit(value)
}
