/*
 * Keeps a LinearProgressIndicator in step with how far the current time lies between two dates. It
 * sets the value at once, then every 30 seconds on a background timer whose work is posted to the
 * main thread. Each start cancels earlier work first. The end callback fires at every update where
 * progress is 100 or more, so it can run again on each later tick.
 */
package com.selrano.descarga.helpers

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.selrano.descarga.domain.utils.helpers.VideoHelper
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProgressUpdateTimer {
    private var timer: Timer? = null
    private var timerJob: Job? = null

    fun start(
        progressIndicator: LinearProgressIndicator,
        startDate: Date,
        endDate: Date,
        programEndedCallback: (() -> Unit)? = null
    ) {
        // Stops any earlier timer and job so that only one schedule drives this indicator.
        cancel()
        progressIndicator.progress = VideoHelper.getProgressPercentage(startDate, endDate)
        if (progressIndicator.progress >= 100) {
            programEndedCallback?.invoke()
        }
        // The timer is non-daemon and named after the view id; its first tick comes after 30 s,
        // then one every 30 s.
        timer = Timer("progress_update_timer_${progressIndicator.id}", false).also { timer ->
            timer.schedule(30.seconds.inWholeMilliseconds, 30.seconds.inWholeMilliseconds) {
                // The tick runs on the timer's own thread, so the view update is launched on
                // Dispatchers.Main, and any unfinished earlier job is cancelled first.
                timerJob?.cancel()
                timerJob = CoroutineScope(Dispatchers.Main).launch {
                    progressIndicator.progress = VideoHelper.getProgressPercentage(startDate, endDate)
                    if (progressIndicator.progress >= 100) {
                        programEndedCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Both fields are null-checked, so this can be called when nothing was started.
     */
    fun cancel() {
        timer?.cancel()
        timerJob?.cancel()
        timer = null
        timerJob = null
    }
}
