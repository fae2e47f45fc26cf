/*
 * Tablet version of the player fragment. It builds a tablet layout for the configured player type,
 * and handles fullscreen by rotating the activity itself. The requested orientation in force on
 * entering fullscreen is stored and restored on exit. The back button and the fullscreen toggle
 * share the same path through changeDeviceOrientation.
 */
package com.selrano.descarga.videoplayer

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.videoplayer.extensions.getDrawableById
import com.selrano.descarga.videoplayer.ui.tablet.AktaPlayerViewTablet
import com.selrano.descarga.videoplayer.ui.tablet.ExoPlayerViewTablet

class VideoPlayerTabletFragment : VideoPlayerFragment() {

    /**
     * Holds the activity's requestedOrientation from the moment fullscreen was entered; 0 until
     * then, or when there was no activity.
     */
    private var orientationOnFullscreen = 0

    /**
     * Read from the view model on each access, so the fullscreen state is never cached in the
     * fragment.
     */
    private val isFullscreenActive: Boolean
        get() = videoPlayerViewModel.isFullscreenActive

    override fun playerViewSelect(inflater: LayoutInflater, container: ViewGroup?): View? {

        // Only PlayerType.ExoPlayer gets the Exo tablet view; every other type, and a null config,
        // gets the Akta view. With no controller, playerUI and the returned view are null.
        playerUI = if (videoConfig?.playerType == PlayerType.ExoPlayer) {
            controller?.let { ExoPlayerViewTablet(it) }?.apply {
                createView(inflater, container)
            }
        } else {
            controller?.let { AktaPlayerViewTablet(it) }?.apply {
                createView(inflater, container)
            }
        }

        return playerUI?.playerView
    }

    override fun changeDeviceOrientation() {
        // With fullscreen locked, the fragment only emits the exit event and changes neither
        // rotation nor icons.
        if (videoConfig?.features?.lockFullscreen == true) {
            videoPlayerViewModel.emitEvent(VideoEvents.VIDEO_EXIT_FULLSCREEN)
            return
        }

        // Exit path: emit the event, switch the icon to enter-fullscreen, then put back the
        // orientation saved on entry.
        if (isFullscreenActive) {
            videoPlayerViewModel.emitEvent(VideoEvents.VIDEO_EXIT_FULLSCREEN)
            playerUI?.rotateToPortrait(resources.getDrawableById(R.drawable.ic_fullscreen))
            // Restore the orientation saved when entering fullscreen
            activity?.requestedOrientation = orientationOnFullscreen
        } else {
            // The orientation is saved before anything changes, so the exit path can restore
            // exactly what was requested before.
            orientationOnFullscreen = activity?.requestedOrientation ?: 0
            videoPlayerViewModel.emitEvent(VideoEvents.VIDEO_FULLSCREEN)
            videoPlayerViewModel.updatePlayerOrientation("fullscreen")
            playerUI?.rotateToLandscape(resources.getDrawableById(R.drawable.ic_exit_fullscreen))
            // Forces sensor landscape only when the device is not already landscape; otherwise the
            // current orientation request is kept.
            if (!isLandscape()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    override fun onVideoControlsClicked() {
        updatePlayerControlsVisibility()
    }

    /**
     * Back acts as the fullscreen toggle: it leaves fullscreen when it is active, but enters
     * fullscreen when it is not.
     */
    override fun onBackButtonPressed() {
        changeDeviceOrientation()
    }
}
