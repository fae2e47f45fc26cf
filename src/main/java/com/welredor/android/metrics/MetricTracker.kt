package com.welredor.android.metrics

import com.welredor.android.logging.Logger

/**
 * Records the SDK's metrics and public calls in its log.
 */
class MetricTracker(private val logger: Logger, private val currentTimeMillis: () -> Long) {

    fun trackMetric(metric: Metric) {
        logger.v { "Metric ${metric.name}: ${metric.value}" }
    }

    /**
     * Runs [block] and records its duration as the metric [toMetric] makes of it.
     */
    fun trackTime(block: () -> Unit, toMetric: (Long) -> Metric) {
        val start = currentTimeMillis()
        block()
        // Example: the clock reads 1000 before and 1250 after, giving a metric of 250. If block
        // throws, nothing is recorded.
        trackMetric(toMetric(currentTimeMillis() - start))
    }

    fun trackMemory() {
        val runtime = Runtime.getRuntime()
        // Heap in use: a total of 64 MiB with 16 MiB free records 48 MiB, in bytes.
        trackMetric(Metric("memory_used_bytes", runtime.totalMemory() - runtime.freeMemory()))
    }

    /**
     * Records one call of [function] and runs its body.
     */
    fun <T> trackApiCall(function: ApiFunction, block: () -> T): T {
        // The call is logged before the body runs, so it is recorded even when the body throws.
        logger.v { "API call $function" }
        return block()
    }
}
