/*
 * Emits a countdown of whole seconds toward a target epoch time, one TimerState per tick. A range
 * flow supplies the seconds, and the collector resets the shared delayTime after each value so
 * later delays follow the wall clock instead of drifting.
 */
package com.selrano.descarga.domain.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object CountDownFlow {
    fun initTimerUntil(
        targetEpochMs: Long,
    ): Flow<TimerState> {
        val targetSleep = 1000L
        var delayTime = 1000L
        val actualTargetEpochMs = targetEpochMs + 500
        val totalSeconds = (actualTargetEpochMs - getCurrentTimeMs()) / 1000L
        // Emits totalSeconds first, then each lower value after a delay; if the target has already
        // passed, the range is empty and only the start value is emitted.
        val upstream = (totalSeconds - 1 downTo 0)
            .asFlow()
            .onEach { delay(delayTime) }
            .onStart { emit(totalSeconds) }
            .conflate()

        return flow {
            upstream.collect {
                val msLeft = actualTargetEpochMs - getCurrentTimeMs()
                // For example, it=5 and msLeft=5300 give a next delay of 1300 ms, leaving 4000 ms
                // when 4 is emitted.
                val msWeWillSleep = targetSleep * it

                // Adjust the next delay so the ticks stay aligned with the target time
                if (msWeWillSleep > 0) delayTime = targetSleep + msLeft - msWeWillSleep else Unit

                emit(
                    TimerState(
                        secondsRemaining = it,
                        totalSeconds = totalSeconds,
                    )
                )
            }
        }
    }

    internal fun getCurrentTimeMs() = System.currentTimeMillis()

    data class TimerState(
        val secondsRemaining: Long? = null,
        val totalSeconds: Long = 60L,
        val textWhenStopped: String = "-"
    ) {
        // A null secondsRemaining counts as full progress, 1.0.
        val progressPercentage = (secondsRemaining ?: totalSeconds) / totalSeconds.toFloat()

        override fun toString(): String {
            return "Seconds Remaining $secondsRemaining, totalSeconds: $totalSeconds, progress: $progressPercentage"
        }
    }

}
