package com.selrano.descarga.tv.ui.details

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits for the given time, then emits a single null tick.
internal class MatchDetailsScreenFragmentTimeTickerClosure(
    private val timer: Long
) : suspend (FlowCollector<Unit?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit?>) {
        // Suspends without blocking, so cancelling the collecting coroutine stops the tick before
        // it is sent.
        delay(timer)
        collector.emit(null)
    }
}
