/*
 * Serves as the TV version of the video player fragment. It builds an ExoPlayer or Akta TV player
 * view from the configured player type, and passes content type and post-play countdown calls to
 * whichever view it built. Casting and picture-in-picture are turned off, a voice assistant media
 * session is attached after the base controller setup, and controls stay on screen while the
 * player is paused. Remote-control keys go to the error fragment while it is active and are
 * ignored while isCCFragmentActive is set. Otherwise they drive playback, channel changes and
 * seeking, then show the controls and restart their hide countdown. The lastClickedButton field
 * links one key press to the next.
 */
package com.selrano.descarga.videoplayer

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.presentation.models.PostPlayType
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.videoplayer.ui.tv.AktaPlayerViewTV
import com.selrano.descarga.videoplayer.ui.tv.ExoPlayerViewTV
import com.selrano.descarga.videoplayer.utilities.assistant.VoiceAssistantHelper
import com.selrano.descarga.videoplayer.utilities.innovid.InnovidHelper

class VideoPlayerFragmentTV : VideoPlayerFragment() {

    /**
     * Built lazily, so the helper takes whatever controller is set at first access.
     */
    override val innovidHelper: InnovidHelper by lazy {
        InnovidHelper(lifecycle = lifecycleScope, controller = controller)
    }

    override fun playerViewSelect(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Any player type other than ExoPlayer gets the Akta view; with no controller, playerUI
        // becomes null and no view is returned. The fragment's view is the inflated root, which
        // holds the player view and its controls.
        playerUI = if (videoConfig?.playerType == PlayerType.ExoPlayer) {
            controller?.let {
                ExoPlayerViewTV(it).apply {
                    createView(inflater, container)
                }
            }
        } else {
            controller?.let {
                AktaPlayerViewTV(it).apply {
                    createView(inflater, container)
                }
            }
        }
        return playerUI?.rootView
    }

    override fun setCurrentContentType(currentContentType: ContentType?) {
        // A null content type is dropped, and a playerUI of any other type gets nothing.
        currentContentType ?: return
        when (playerUI) {
            is ExoPlayerViewTV -> (playerUI as ExoPlayerViewTV).setCurrentContentType(
                currentContentType
            )
            is AktaPlayerViewTV -> (playerUI as AktaPlayerViewTV).setCurrentContentType(
                currentContentType
            )
        }
    }

    override fun setPostPlayTimeToReproduceNextVideo(seconds: Int) {
        // Zero or negative input falls back to the default; 0 gives 10 and 15 stays 15.
        val secondsToReproduce = if (seconds > 0) seconds else DEFAULT_SECONDS_NEXT_VIDEO
        when (playerUI) {
            is ExoPlayerViewTV -> (playerUI as ExoPlayerViewTV).setCountdownTimeSeconds(
                secondsToReproduce
            )
            is AktaPlayerViewTV -> (playerUI as AktaPlayerViewTV).setCountdownTimeSeconds(
                secondsToReproduce
            )
        }
    }

    override fun isAbleToCast() = false

    override fun startControllerSettings() {
        // Runs the base setup first. Then, only if a controller exists, it creates a media session
        // for the config's first item and hands the helper to the controller.
        super.startControllerSettings()
        controller?.apply {
            val helper = VoiceAssistantHelper(this).apply {
                setupMediaSession(context, videoConfig?.firstItem())
            }
            startVoiceAssistant(helper)
        }
    }

    override fun onVideoControlsClicked() {
        updatePlayerControlsVisibility()
    }

    override fun onBackButtonPressed() {
        if (videoPlayerViewModel.isCCFragmentActive) {
            tracksFragment?.dismissAllowingStateLoss()
        } else {
            // With no tracks dialog open, back is sent again as a synthetic KEYCODE_BACK down
            // event through an input connection on the fragment's view, so it is not handled here.
            val ic = BaseInputConnection(requireView(), true)
            val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            ic.sendKeyEvent(keyEvent)
        }
    }

    override fun showControls(shouldRequestFocus: Boolean) {
        super.showControls(shouldRequestFocus)
        // The error fragment's options appear together with the controls when that fragment is
        // active.
        if (videoPlayerViewModel.isErrorFragmentActive) {
            playerErrorsFragment?.showOptions()
        }
    }

    override fun hideControls(hideAll: Boolean) {
        // While paused, the base hide is skipped so the controls stay visible, but the error
        // options are still hidden.
        if (controller?.videoInstance?.state != PlayerState.PAUSED) {
            super.hideControls(hideAll)
        }
        playerErrorsFragment?.hideOptions(hideAll)
    }

    override fun playPlayer(shouldShowAds: Boolean) {
        super.playPlayer(shouldShowAds)
        // After playback starts, focus moves to the player view so remote keys reach it.
        playerUI?.requestFocus()
    }

    companion object {
        const val TAG = "videoplayertv"
        private const val DEFAULT_SECONDS_NEXT_VIDEO = 10
    }

    override fun activatePip() {
        // Do Nothing on TV
    }

    override fun onRemoteControlEvent(keyEvent: Int) {
        if (videoPlayerViewModel.isErrorFragmentActive) {
            playerErrorsFragment?.onRemoteControlEvent(keyEvent)
        } else if (!videoPlayerViewModel.isCCFragmentActive) {
            // Read before stopSeeking below, so play/pause can still tell that a seek was in
            // progress.
            val isSeeking = seekbar?.isUpdateInProgress ?: false
            // Pressing a different key from the last one ends any running seek.
            if (keyEvent != lastClickedButton) {
                seekbar?.stopSeeking()
            }
            when (keyEvent) {
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (!isLiveContent()) {
                        // During a seek, play/pause only moves focus and leaves playback alone.
                        if (!isSeeking) {
                            handlePlayback(true)
                        }
                        playerUI?.requestPlaybackFocus()
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up emits SWIPE_DOWN and down emits SWIPE_UP. The flag blocks further channel
                    // changes until it is cleared, and the timestamp records when it was set.
                    if (!isProcessingKeyEvents && isLiveEPG()) {
                        isProcessingKeyEvents = true
                        lastTimeProcessingKeyEvents = System.currentTimeMillis()
                        videoPlayerViewModel.emitEvent(VideoEvents.SWIPE_DOWN)
                        playerUI?.controlsUI?.channelChangerAnimator(false)
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (!isProcessingKeyEvents && isLiveEPG()) {
                        isProcessingKeyEvents = true
                        lastTimeProcessingKeyEvents = System.currentTimeMillis()
                        videoPlayerViewModel.emitEvent(VideoEvents.SWIPE_UP)
                        playerUI?.controlsUI?.channelChangerAnimator(true)
                    }
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    if (!isAdRunning() && !isLiveContent()) {
                        // Repeating the same key raises the multiplier; a first press starts a
                        // seek in this direction. For example, rewind then rewind calls
                        // stopSeek(false) and then increaseMultiplier.
                        if (lastClickedButton == keyEvent) {
                            seekbar?.increaseMultiplier()
                        } else {
                            seekbar?.stopSeek(false)
                        }
                    }
                }
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (!isAdRunning() && !isLiveContent()) {
                        if (lastClickedButton == keyEvent) {
                            seekbar?.increaseMultiplier()
                        } else {
                            seekbar?.stopSeek(true)
                        }
                    }
                }
            }
            // Stored after the when block, so the checks above compare against the previous key.
            lastClickedButton = keyEvent
            if (playerUI?.isControlsShown() == false) {
                // The first state flow holding a PostPlayState decides. If it is visible and of
                // type NEXT_EPISODE, controls are shown without taking focus; if no such flow
                // exists, the result is false and focus is requested.
                val isNextEpisode =
                    videoPlayerViewModel.stateFlows.firstOrNull {
                        it.value is VideoPlayerContract.PostPlayState
                    }?.value?.let {
                        it is VideoPlayerContract.PostPlayState.Visible
                            && it.postPlayType == PostPlayType.NEXT_EPISODE
                    } ?: false
                showControls(!isNextEpisode)
            }
            // Each key handled in this branch restarts the countdown that hides the controls.
            resetControlsCountdown()
        }
    }
}
