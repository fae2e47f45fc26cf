/*
 * Returns a TriggerAction at once while the real one is built later by a function queued at
 * construction; close releases whatever exists and records the closed state.
 */
package com.welredor.android.internal

import com.welredor.android.TriggerAction
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.metrics.ApiFunction
import com.welredor.android.metrics.MetricTracker

internal class WrappedTriggerAction constructor(
    private val metricTracker: MetricTracker,
    private val acivityTracker: ActivityTracker,
    functionQueue: FunctionQueue,
    func: (RunningDependencies) -> TriggerAction
) : TriggerAction {

    private var triggerAction: TriggerAction? = null
    private var isClosed: Boolean = false

    init {
        functionQueue.queueFunction { scope ->
            acivityTracker.trackActivity()
            // Checked because close can run before the queued function; the real action is then
            // never built.
            if (!isClosed) {
                triggerAction = func(scope)
            }
        }
    }

    override fun close() {
        metricTracker.trackApiCall(ApiFunction.CLOSE_TRIGGER) {
            triggerAction?.close()

            triggerAction = null

            isClosed = true
        }
    }
}
