// Stand-in for Firebase Performance Monitoring's custom Trace (firebase-perf, not served): keeps the
// start and stop times on this device only.
package com.google.firebase.perf.metrics

import android.os.SystemClock

/** A custom trace; only its own timing is kept. */
class Trace internal constructor() {
    private var startedAt = -1L
    private var stoppedAt = -1L

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        // Stopping only records the time here; Firebase's trace also sends it off for reporting.
        if (startedAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.elapsedRealtime()
    }
}
