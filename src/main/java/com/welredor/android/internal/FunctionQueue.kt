package com.welredor.android.internal

import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.Scheduler

/**
 * Holds the app's calls until the engine is running, then runs them (and all later ones) in order
 * on the engine's thread.
 */
internal class FunctionQueue(private val scheduler: Scheduler, private val errorReporter: ErrorReporter) {
    /**
     * Calls made before start, in arrival order. Start empties it, and it is never filled again.
     */
    private val pending = ArrayList<(RunningDependencies) -> Unit>()
    /**
     * Null until start. Once set, calls skip the list and go straight to the scheduler.
     */
    private var running: RunningDependencies? = null

    /**
     * Synchronized with start, so no call can land in pending after the list has been drained.
     */
    @Synchronized
    fun queueFunction(function: (RunningDependencies) -> Unit) {
        val dependencies = running
        if (dependencies == null) pending.add(function) else run(dependencies, function)
    }

    /**
     * The engine is running: runs the held calls, oldest first.
     */
    @Synchronized
    fun start(dependencies: RunningDependencies) {
        running = dependencies
        pending.forEach { run(dependencies, it) }
        pending.clear()
    }

    private fun run(dependencies: RunningDependencies, function: (RunningDependencies) -> Unit) {
        scheduler.scheduleDirect {
            // One failing call must not stop the ones after it.
            try {
                function(dependencies)
            } catch (e: Exception) {
                errorReporter.report("Queued call failed: ${e.message}", e)
            }
        }
    }
}
