/*
 * Drives a video player's seekbar and its time labels from the controller's ticker flows, in a
 * live mode or an on-demand mode chosen when started. start launches flows into the given
 * lifecycle scope and keeps each as a Job field, so pause and stop can cancel them. pause cancels
 * only the event, progress and seekbar jobs, leaving the position and duration jobs running. stop
 * also cancels those two jobs and the controller ticker, but not while picture-in-picture is
 * active. Rewind and fast-forward taps move the bar at once and defer the real player seek by 500
 * ms. Dragging the bar pauses playback, and releasing it seeks and plays.
 */
package com.selrano.descarga.videoplayer.utilities.seekbar

import androidx.lifecycle.LifecycleCoroutineScope
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.videoplayer.extensions.getTimeFormatted
import com.selrano.descarga.videoplayer.extensions.millisecondsToSeconds
import com.selrano.descarga.videoplayer.extensions.secondsToMilliseconds
import com.selrano.descarga.videoplayer.interfaces.BasePlayerUI
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Construction runs start through init, so creating a helper launches collectors at once; the view
 * is nullable, and every UI update is skipped while it is null.
 */
class SeekbarHelper(
    private val controller: VideoPlayerManager,
    private val view: BasePlayerUI?,
    private val lifecycle: LifecycleCoroutineScope
) {

    /**
     * Each job starts as a fresh Job so that pause and stop can call cancel before start has
     * assigned a collector.
     */
    private var flowPosition: Job = Job()
    private var flowDuration: Job = Job()
    private var flowEvents: Job = Job()
    private var flowProgress: Job = Job()
    private var flowSeekbar: Job = Job()
    /**
     * Counts rewind and fast-forward taps since the last deferred seek; the count is passed to
     * seekPlayer and set back to 0 after that seek runs.
     */
    private var seekCounter = 0

    init {
        start()
    }

    /**
     * Initialize Seekbar Job
     */
    internal fun start() {
        // Nothing is launched while the controller reports the seekbar active.
        if (controller.getIsSeekbarActive()) return
        // Live mode is used only when isLive is exactly true; a null videoItem falls through to
        // the on-demand path.
        if (controller.videoItem?.isLive == true) {
            liveSeekbar()
        } else {
            vodSeekbar()
        }
        view?.controlsUI?.seekbar?.apply {
            // Falls back to 15 when the remote config or its seekAmount is null.
            seekDefaultValue = controller.config.remote?.seekAmount ?: 15
            setProgressListener(seekbarProgressListener())
        }
    }

    /**
     * Pause Seekbar Job
     */
    internal fun pause() {
        flowEvents.cancel()
        flowProgress.cancel()
        flowSeekbar.cancel()
    }

    /**
     * Stop Seekbar Job
     */
    internal fun stop() {
        // While picture-in-picture is active this returns before cancelling anything, so every
        // flow keeps updating.
        if (controller.getIsPipActive()) return
        controller.stopTickerHandler()
        flowPosition.cancel()
        flowDuration.cancel()
        flowEvents.cancel()
        flowProgress.cancel()
        flowSeekbar.cancel()
    }

    /**
     * Reset Seekbar Job
     */
    internal fun reset() {
        // In picture-in-picture, stop does nothing, so reset only reaches start, which itself
        // returns if the seekbar is still active.
        stop()
        start()
    }

    /****** Private Internal Methods *******/

    /**
     * Seekbar Progress Listener
     */
    private fun seekbarProgressListener(): CustomSeekbar.OnProgressListener {
        return object : CustomSeekbar.OnProgressListener {
            override fun onProgressChanged(progress: Int) {
                // No-op
            }

            override fun onStartSeeking() {
                // handlePlayback(false) runs for any state other than PAUSED, including when the
                // player instance is null.
                if (controller.videoInstance?.state != PlayerState.PAUSED)
                    controller.handlePlayback(false)
            }

            override fun onStopSeeking() {
                view?.controlsUI?.seekbar?.let {
                    // The bar's progress value is passed to seekTo unchanged, and playback resumes
                    // right after.
                    val seek = it.progress
                    controller.seekTo(seek)
                    controller.playPlayer(false)
                }
            }
        }
    }

    /**
     * Update Seekbar Position
     * @param position Long Position
     */
    private fun updateSeekbarPosition(position: Long) {
        // Negative positions are clamped, so -200 is shown as 0.
        val pos = if (position > 0) position else 0
        view?.controlsUI?.let { ui ->
            ui.seekbar?.let {
                // While the bar reports an update in progress, the whole tick is dropped,
                // including the label text.
                if (it.isUpdateInProgress) return
                // During a drag the bar is left where the user holds it, but the position label
                // still follows the player.
                if (!it.isSeeking) it.setProgress(pos.toInt())
                ui.seekbarPosition?.text = getTimeFormatted(pos)
            }
        }
    }

    /**
     * Update Seekbar Duration
     * @param duration Long Duration
     * @param missingDuration Long Missing Duration
     */
    private fun updateSeekbarDuration(duration: Long, missingDuration: Long) {
        view?.controlsUI?.let { ui ->
            ui.seekbar?.let {
                if (it.isUpdateInProgress) return
                if (!it.isSeeking) {
                    // A non-positive ticker duration falls back to the item's videoDuration
                    // converted to milliseconds, or 0 when there is no item.
                    val dur = if (duration.toInt() > 0)
                        duration.toInt()
                    else
                        controller.videoItem?.videoDuration?.secondsToMilliseconds() ?: 0
                    it.setMax(dur)
                }
                // The right-hand label shows missingDuration, not the total length.
                ui.seekbarDuration?.text = getTimeFormatted(missingDuration)
            }
        }
    }

    /**
     * Live Seekbar Update
     * @param progress Long Progress
     */
    private fun liveSeekbarUpdate(progress: Long = 0) {
        view ?: return
        view.controlsUI?.let { ui ->
            ui.seekbar?.let { seekbar ->
                ui.seekbarPosition?.text =
                    controller.videoItem?.startTime?.getTimeFormatted("hh:mm")
                ui.seekbarDuration?.text =
                    controller.videoItem?.endTime?.getTimeFormatted("hh:mm")

                // The max is endTime minus startTime, with startTime taken as 0 when absent and
                // the whole max as 0 when endTime is null.
                val max = controller.videoItem?.endTime?.let {
                    val end = it.time
                    val start = controller.videoItem?.startTime?.time ?: 0
                    (end - start).toInt()
                } ?: 0
                seekbar.setMax(max)
                // The value works out to progress minus startTime. For example, start 1000, end
                // 4000 and progress 2500 give max 3000, currentTime 1500 and value 1500.
                val seekValue = if (progress > 0) {
                    val length = seekbar.max.toLong()
                    val endTime = controller.videoItem?.endTime?.time ?: 0
                    val currentTime = endTime - progress
                    val value = length - currentTime
                    value.toInt()
                } else 0
                seekbar.setProgress(seekValue)
            }
            // The mini seekbar is refreshed only when controlsUI is non-null.
            view.updateMiniSeekbar()
        }
    }

    /**
     * Rewind Action
     */
    internal fun rewind() {
        view?.controlsUI?.seekbar?.let { seekbar ->
            val amt = seekbar.minSeekSecondsInMS
            // Each tap moves the bar one step now; the player seek waits for the delayed job.
            seekCounter++
            seekbar.seekButtonsStart()
            seekbar.updateSeekbar(-amt)
            seekbar.seekJob = (lifecycle.launch {
                // Waits 500 ms before seeking the player, so taps that arrive within that window
                // collect into one seek. This assumes assigning seekJob replaces any earlier pending job;
                // seekCounter is reset only after the seek has run.
                delay(500)
                controller.seekPlayer(false, seekCounter)
                seekbar.stopScrolling()
                seekCounter = 0
            })
        }
    }

    /**
     * Fast Forward Action
     */
    internal fun fastForward() {
        view?.controlsUI?.seekbar?.let { seekbar ->
            controller.videoInstance?.let {
                it.duration?.let { duration ->
                    controller.videoInstance?.position?.let { position ->
                        val amt = seekbar.minSeekSecondsInMS
                        // Steps forward only when more than one step remains. For example,
                        // duration 60000, position 55000 and step 15000 give diff 5000, which
                        // jumps to the end instead.
                        val diff = duration - position
                        if (diff > amt) {
                            seekCounter++
                            seekbar.seekButtonsStart()
                            seekbar.updateSeekbar(amt)
                            // Deferred the same way as rewind, but seekPlayer receives true for
                            // the forward direction.
                            seekbar.seekJob = (lifecycle.launch {
                                delay(500)
                                controller.seekPlayer(true, seekCounter)
                                seekbar.stopScrolling()
                                seekCounter = 0
                            })
                        } else {
                            controller.seekToEnd()
                        }
                    }
                }
            }
        }
    }

    /**
     * Update Seekbar by a seek offset
     * @param position Long Seek Position
     */
    internal fun updateSeekbar(position: Long) {
        view?.controlsUI?.let { ui ->
            ui.seekbar?.let {
                // position is an offset added to the current progress, not an absolute target.
                it.setProgress(it.progress + position.toInt())
                it.seekbarButton()
                val currentPosition = it.progress.toLong()
                ui.seekbarPosition?.text = getTimeFormatted(currentPosition)
                // Remaining time is videoDuration × 1000 minus progress; for example, 120 and
                // 30000 give 90000. The text becomes null when there is no videoItem.
                ui.seekbarDuration?.text = controller.videoItem?.let { item ->
                    val duration = item.videoDuration * 1000 - currentPosition
                    getTimeFormatted(duration)
                }
            }
        }
    }

    /**
     * VOD Seekbar Job
     */
    private fun vodSeekbar() {
        // The ticker is started before any flow is collected, and the events flow is launched for
        // every player type.
        controller.startTickerHandler()
        flowEvents = controller.tickerEvents().launchIn(lifecycle)
        // ExoPlayer uses one flow that carries position, duration and missing time together; other
        // players use separate progress, position and duration flows.
        if (controller.config.playerType == PlayerType.ExoPlayer) {
            flowSeekbar = controller.tickerSeekbar()
                .onEach {
                    view?.skipUI?.skipButtonListener(it.position.millisecondsToSeconds())
                    // While an ad plays, the ad timer is updated instead of the seekbar.
                    if (controller.videoInstance?.isAdPlaying == true) {
                        view?.adsUI?.updateTimer()
                    } else {
                        updateSeekbarPosition(it.position)
                        updateSeekbarDuration(it.duration, it.missingDuration)
                    }
                }
                .launchIn(lifecycle)
        } else {
            // The progress ticker starts from the item's saved progressPosition, or 0.
            flowProgress = controller.tickerProgress(
                controller.videoItem?.progressPosition?.toInt() ?: 0
            )
                .launchIn(lifecycle)
            flowPosition = controller.tickerPosition()
                .onEach {
                    view?.skipUI?.skipButtonListener(it.millisecondsToSeconds())
                    // While the up-next view is visible, the controls are hidden on every tick.
                    val isFinishing = view?.skipUI?.isUpNextVisible == true
                    if (isFinishing)
                        view?.hideControls()
                    if (controller.videoInstance?.isAdPlaying == true) {
                        view?.adsUI?.updateTimer()
                    } else {
                        updateSeekbarPosition(it)
                    }
                }
                .launchIn(lifecycle)
            flowDuration = controller.tickerDuration()
                .onEach { updateSeekbarDuration(it.first, it.second) }
                .launchIn(lifecycle)
        }
    }

    /**
     * Live Seekbar Job
     */
    private fun liveSeekbar() {
        // The first update, with progress 0, sets the labels and max and puts the bar at 0 before
        // any tick arrives.
        liveSeekbarUpdate()
        controller.startTickerHandler()
        flowPosition = controller.tickerCurrentTime()
            .onEach {
                liveSeekbarUpdate(it)
                // The ad timer updates only when an ad is both playing and the player is playing;
                // the live seekbar updates on every tick regardless.
                if (controller.videoInstance?.isAdPlaying == true &&
                    controller.videoInstance?.isPlaying == true
                ) {
                    view?.adsUI?.updateTimer()
                }
            }
            .launchIn(lifecycle)
        flowEvents = controller.tickerEvents().launchIn(lifecycle)
    }

    /**
     * Stop Seek Action
     * @param isFwd Boolean Fast Forward Enabled
     */
    internal fun stopSeek(isFwd: Boolean) {
        // resetSeek runs before the movement flow is launched; the job is stored in scrollJob, and
        // the two closure classes, each given this seekbar, handle every emission and the
        // completion.
        view?.controlsUI?.seekbar?.let { seekbar ->
            seekbar.resetSeek(isFwd)
            seekbar.scrollJob = (
                seekbar.startProgressMovement(isFwd)
                    .onEach(SeekbarHelperStopSeekClosure1x1(seekbar))
                    .onCompletion(SeekbarHelperStopSeekClosure1x2(seekbar))
                    .launchIn(lifecycle)
            )
        }
    }
}
