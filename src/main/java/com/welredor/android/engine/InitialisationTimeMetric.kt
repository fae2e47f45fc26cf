/*
 * Turns a Long into an initialisation-time Metric through Metric.initialisationTime.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal object InitialisationTimeMetric : Function1<Long, Metric> {
    override fun invoke(p1: Long) = Metric.initialisationTime(p1)
}
