/*
 * Maps a Long duration to an initialisation-time metric through Metric.initialisationTime.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal object EngineInitialisationTimeMetric : Function1<Long, Metric> {
    override fun invoke(p1: Long) = Metric.initialisationTime(p1)
}
