// Stand-in for Firebase Performance Monitoring's FirebasePerformance (firebase-perf, not served):
// hands out traces that time themselves locally and report nowhere.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

/** Entry point of the performance stand-in: creates custom traces. */
class FirebasePerformance internal constructor() {
    /**
     * The trace name is dropped here, while Firebase keeps it to report the trace under.
     */
    fun newTrace(traceName: String): Trace = Trace()

    companion object {
        internal val instance = FirebasePerformance()
    }
}
