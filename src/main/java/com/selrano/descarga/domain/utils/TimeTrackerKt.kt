/*
 * Measures the wall-clock time from trackStart to trackEnd and logs it with the tracker's labels.
 * trackEndFlow logs when each value is emitted, always measured from the same start time.
 */
@file:JvmName("TimeTrackerKt")

package com.selrano.descarga.domain.utils

import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val maxTime = 100L

fun trackStart(
    className: String = "",
    function: String = "",
    extraMsg: String = ""
) = TimeTracker(
    className = className,
    function = function,
    extraMsg = extraMsg,
    startTime = System.currentTimeMillis()
)

fun trackEnd(tracker: TimeTracker) {
    val time = System.currentTimeMillis() - tracker.startTime
    // Only times above 100 ms log a warning: 100 ms still logs at info level, while 101 ms warns.
    if (time > maxTime) {
        Timber.w("${tracker.className}.${tracker.function}: ${tracker.extraMsg} (${time}ms)")
    } else {
        Timber.i("${tracker.className}.${tracker.function}: ${tracker.extraMsg} (${time}ms)")
    }
}

fun <T> Flow<T>.trackEndFlow(tracker: TimeTracker): Flow<T> {
    // Logging runs once per element, so a flow of three items logs three times.
    return map {
        trackEnd(tracker)
        it
    }
}
