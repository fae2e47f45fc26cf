/*
 * Drives the ad overlay of a video player through an AdsLayoutBinding. The constructor stores the
 * binding and wires click listeners that forward play, mute, fullscreen, close and learn-more taps
 * as VideoPlayerEventModel events. Assigning adConfiguration resets or keeps seekbar progress,
 * sizes the seekbar from the ad length, shows the overlay, toggles the learn-more button and
 * starts a skip countdown. An outside caller drives the seekbar through updateTimer, while the
 * countdown runs as a coroutine flow that onDestroy cancels.
 */
package com.selrano.descarga.videoplayer.ui.base

import android.graphics.drawable.Drawable
import android.view.View
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.models.video.AdConfiguration
import com.selrano.descarga.presentation.models.video.AdType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.ui.PlayerUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AdsUI(adsUI: AdsLayoutBinding?) : PlayerUI<AdsLayoutBinding>(), KoinComponent {

    private val featureHelper: FeatureHelperDelegate by inject()

    /**
     * The setter runs updateAd on every assignment, null included; a null value still resets
     * progress to 0, because its adType cannot be PREROLL.
     */
    var adConfiguration: AdConfiguration? = null
        set(value) {
            field = value
            updateAd(value)
        }

    /**
     * Uses the same millisecond scale as the seekbar max and carries over between PREROLL ads.
     */
    private var currentProgress: Long = 0L
    private val DELAY_TIME = 5
    /**
     * Seconds left before the skip button appears; showSkippableAd resets it to DELAY_TIME.
     */
    internal var counter = DELAY_TIME
    private var countdownJob: Job? = null

    init {
        // The binding must be stored before initialize, which reads every control from view.
        view = adsUI
        initialize()
    }

    override val context get() = view?.root?.context

    override val isVisible: Boolean get() = view?.root?.visibility == View.VISIBLE

    /**
     * A new Main-thread scope is built on every read, so the countdown job is never tied to a
     * cancellable parent; onDestroy cancels it.
     */
    private val scope
        get() = CoroutineScope(Dispatchers.Main)

    /**
     * Each read builds a new cold flow. It emits about once a second even while paused, but
     * counter only drops while playing. Starting at 5 with playback never paused, it emits five
     * times and the last emission sees 0, which ends the loop.
     */
    private val countdown: Flow<Unit>
        get() = flow {
            while (counter > 0) {
                // Only count down while the ad is actually playing.
                val isActive =
                    controller?.videoInstance?.isPlaying ?: false
                if (isActive) {
                    counter--
                }
                delay(1000)
                emit(Unit)
            }
        }

    private val isLive
        get() = videoItem?.isLive == true

    override fun hideView() {
        view?.root?.hide()
    }

    override fun onDestroy() {
        countdownJob?.cancel()
        super.onDestroy()
    }

    override fun showView() {
        view?.root?.show()

        // Live ads have no play/pause control.
        if (isLive) {
            view?.adsBottomControls?.adPlaybackAction?.hide()
        }
    }

    override fun portrait(drawable: Drawable?) {
        view?.adBackButton?.hide()
        setFullscreenIcon(drawable)
    }

    override fun landscape(drawable: Drawable?) {
        view?.adBackButton?.show()
        setFullscreenIcon(drawable)
    }

    final override fun initialize() {
        view?.run {
            adsBottomControls.adPlaybackAction.run {
                if (features?.playPause == true) {
                    show()
                }
                setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.PLAY_PAUSE_TOGGLE))
                }
            }

            adsBottomControls.adsVolume?.run {
                setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.MUTE_TOGGLE))
                }
                // The drawable id is stored as the view tag inside post, so it is applied after
                // the current main-thread work.
                post {
                    tag = R.drawable.ic_unmute
                }
            }

            adsBottomControls.adsFullscreen?.run {
                if (features?.lockFullscreen == true) {
                    hide()
                }

                setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.FULLSCREEN_TOGGLE))
                }
                post {
                    tag = R.drawable.ic_fullscreen
                }
            }

            adBackButton?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.CLOSE_PLAYER))
            }

            learnMoreButton?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.LEARN_MORE))
            }

            // isLive reads videoItem at construction time, and it is false while videoItem is
            // null.
            adsBottomControls.adSeekbar.visibility = if (isLive) View.GONE else View.VISIBLE
            // The remaining-time text is also gated by the player ad UI feature flag.
            adCounter.visibility = if (isLive || !featureHelper.isPlayerAdUIEnabled) View.GONE else View.VISIBLE
        }
    }

    fun updateTimer() {
        // Returns only when isPlaying is explicitly false; a null controller still lets progress
        // advance.
        if (controller?.videoInstance?.isPlaying == false) return
        // Each call adds 50; with a 15-second ad the max is 15000, so 300 calls fill the bar.
        currentProgress += 50L
        view?.adsBottomControls?.adSeekbar?.progress = currentProgress.toInt()
    }

    private fun updateAd(adConfiguration: AdConfiguration?) {
        startCounter()
        adConfiguration?.let {
            // adDuration is in seconds; a null duration makes the max 0.
            view?.adsBottomControls?.adSeekbar?.max = (it.adDuration?.toInt() ?: 0) * 1000
            view?.adCounter?.text = it.adCounterText

            // The overlay is shown only when PiP is reported inactive; with a null controller it
            // stays as it was.
            if (controller?.getIsPipActive() == false) {
                showView()
            }
            setupLearnMoreButton()
            showSkippableAd()
        }
    }

    private fun setupLearnMoreButton() {
        view?.apply {
            // Only a non-null blank adUrl hides the button; a null adUrl leaves it shown.
            if (adConfiguration?.adUrl?.isBlank() == true) {
                learnMoreButton?.hide()
                adsBgTop.hide()
            } else {
                learnMoreButton?.show()
                adsBgTop.show()
            }
        }
    }

    private fun startCounter() {
        // A PREROLL ad keeps the accumulated progress; every other type, or none, restarts at 0.
        currentProgress = if (adConfiguration?.adType == AdType.PREROLL) currentProgress else 0
        view?.adsBottomControls?.adSeekbar?.progress = currentProgress.toInt()
    }

    private fun showSkippableAd() {
        view?.run {
            // Any earlier countdown is cancelled and the counter is reset before a new countdown
            // starts.
            countdownJob?.cancel()
            counter = DELAY_TIME
            skipAdButton.hide()
            // Sets the skip action up front, even though the button stays hidden until the
            // countdown ends.
            skipAdButton.setOnClickListener {
                controller?.videoInstance?.skipAd()
                hideView()
            }

            // The countdown runs only when isAdSkippable is true and hideSkipAdCountdown is
            // explicitly false; otherwise both controls are hidden, so no skip button appears.
            if (adConfiguration?.isAdSkippable == true && adConfiguration?.hideSkipAdCountdown == false) {
                skipAdCountdown.text = counter.toString()
                skipAdCountdown.show()
                countdownJob = countdown
                    .onEach {
                        skipAdCountdown.text = counter.toString()
                        // Reaching 0 swaps the countdown text for the skip button.
                        if (counter == 0) {
                            skipAdCountdown.hide()
                            skipAdButton.show()

                            skipAdButton.setOnClickListener {
                                controller?.videoInstance?.skipAd()
                                hideView()
                            }
                        }
                    }
                    .onCompletion { cause ->
                        if (cause == null) skipAdCountdown.hide()
                    }
                    .launchIn(scope)
            } else {
                // Non-skippable ads, and skippable ones whose countdown is hidden, show neither
                // control.
                skipAdCountdown.hide()
                skipAdButton.hide()
            }
        }
    }

    fun setMuteIcon(drawable: Drawable?) {
        changeIcon(view?.adsBottomControls?.adsVolume, drawable)
    }

    fun setPlaybackIcon(drawable: Drawable?) {
        changeIcon(view?.adsBottomControls?.adPlaybackAction, drawable)
    }

    /**
     * Called by portrait and landscape as well as from outside.
     */
    fun setFullscreenIcon(drawable: Drawable?) {
        changeIcon(view?.adsBottomControls?.adsFullscreen, drawable)
    }
}
