/*
 * Connects an interactive ad shown in a WebView to the video player, and does nothing unless the
 * Android version is above N_MR1. startAd first tears down any previous ad, so only one ad is held
 * at a time. If advertising is enabled, the ad URL is not blank and a WebView exists, it collects
 * the ad position flow into updateProgress. It also sends the ad's back-press and play/pause
 * requests to the controller as events, hides the player controls and starts the ad.
 * disposeCurrentInteractiveAd cancels that collection and stops and drops the ad.
 */
package com.selrano.descarga.videoplayer.utilities.innovid

import android.os.Build
import android.webkit.WebView

import androidx.lifecycle.LifecycleCoroutineScope

import com.selrano.descarga.presentation.models.video.InnovidAd
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.utilities.innovid.InnovidConstants.InnovidAdEventType
import com.selrano.descarga.videoplayer.utilities.innovid.InnovidConstants.SSAIPlaybackState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InnovidHelper(val lifecycle: LifecycleCoroutineScope? = null, val controller: VideoPlayerManager?) {

    private var interactiveAd: InnovidAdWrapper? = null
    /**
     * Starts as an idle placeholder Job, so the first dispose cancels something harmless; it
     * becomes null when startAd runs without a lifecycle scope or without a position flow.
     */
    private var flowAdPosition: Job? = Job()

    fun startAd(isAdvertisingEnabled: Boolean, webView: WebView?, innovidAd: InnovidAd, adPosition: Flow<Pair<Long, Boolean>>?) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            disposeCurrentInteractiveAd()

            if (isAdvertisingEnabled && !innovidAd.url.isNullOrBlank() && webView != null) {
                // Collection runs in the lifecycle scope, so it also ends when that scope is
                // cancelled; with a null scope or flow, progress is never injected.
                flowAdPosition = lifecycle?.run {
                    adPosition?.onEach { updateProgress(it) }?.launchIn(this)
                }

                this.interactiveAd = InnovidAdWrapper(webView, innovidAd, lifecycle).apply {
                    setAdEventListener(object : InnovidAdEventListener {
                        override fun onInnovidAdEvent(eventType: InnovidAdEventType?) {
                            // Only BACK_PRESSED reaches the controller; every other event type,
                            // and null, is ignored.
                            when (eventType) {
                                InnovidAdEventType.BACK_PRESSED -> controller?.sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_BACK_PRESSED))
                                else -> {}
                            }
                        }
                    })
                }

                this.interactiveAd?.setAdPlaybackRequestListener(object : InnovidAdPlaybackRequestListener {
                    override fun onResumeRequest() {
                        controller?.sendEvent(VideoPlayerEventModel(VideoEvents.PLAY_VIDEO_EXTERNAL))
                    }

                    override fun onPauseRequest() {
                        controller?.sendEvent(VideoPlayerEventModel(VideoEvents.PAUSE_VIDEO_EXTERNAL))
                    }

                    override fun onStopAndRestartOnNextResumeRequest() {
                        // Not used for now
                    }
                })

                controller?.sendEvent(VideoPlayerEventModel(VideoEvents.HIDE_CONTROLLER_INSTANT_EXTERNAL))

                interactiveAd?.start()
            }
        }
    }

    fun disposeCurrentInteractiveAd() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Collection is cancelled before the ad is stopped and cleared, so no further
            // positions are pushed into the ad being torn down.
            flowAdPosition?.cancel()
            interactiveAd?.also {
                it.enforceStop()
                interactiveAd = null
            }
        }
    }

    // Forwards the ad playback position (ms) and playing state to the interactive ad
    private fun updateProgress(adPlayingData: Pair<Long, Boolean>) {
        val (adProgress, isAdPlaying) = adPlayingData
        if (interactiveAd != null) {
            val playbackState = if (isAdPlaying) SSAIPlaybackState.PLAYING else SSAIPlaybackState.PAUSED
            // Converts milliseconds to seconds, e.g. 2500 ms becomes 2.5.
            val absPosition = adProgress / 1000.0
            interactiveAd?.injectPlaybackProgressInfo(playbackState, absPosition)
        }
    }
}
