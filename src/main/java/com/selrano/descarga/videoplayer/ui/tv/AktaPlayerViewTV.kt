/*
 * Builds the TV player's controls, skip and ads sub-UIs over parts of the layout binding, each
 * linked to the same VideoPlayerManager, and decides which control takes focus. Focus choice reads
 * ad state from videoInstance and live flags from videoItem. Until initViews assigns the sub-UIs,
 * the null-safe chains make focus requests do nothing.
 */
package com.selrano.descarga.videoplayer.ui.tv

import androidx.core.view.isVisible

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.AktaPlayerView
import com.selrano.descarga.videoplayer.ui.mobile.AdsUIMobile

class AktaPlayerViewTV(private val videoPlayerController: VideoPlayerManager) :
    AktaPlayerView(videoPlayerController) {

    override fun initViews() {

        controlsUI = ControlsUITV(binding?.videoPlayerControls).apply {
            controller = videoPlayerController
        }
        skipUI = SkipUITV(binding?.skipControls).apply {
            controller = videoPlayerController
        }
        adsUI = AdsUIMobile(binding?.adsLayout).apply {
            controller = videoPlayerController
        }

    }

    override fun requestFocus() {
        // Returns focus to the remembered item only while it is visible. Otherwise it falls back
        // in order: the ad playback control, then the channel selector for EPG live, then captions
        // for live events, then playback.
        if (focusedItem?.isVisible == true) {
            focusedItem?.requestFocus()
        } else {
            if (videoPlayerController.videoInstance?.isAdPlaying == true) {
                adsUI?.baseView?.adsBottomControls?.adPlaybackAction?.requestFocus()
            } else if (videoPlayerController.videoItem?.isEPGLive == true) {
                controlsUI?.baseView?.liveControls?.channelsSelector?.requestFocus()
            } else if (videoPlayerController.videoItem?.isLiveEvent == true) {
                controlsUI?.baseView?.bottomControls?.captions?.requestFocus()
            } else {
                controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
            }
        }
    }

    /**
     * Skips focusedItem and the live checks, so focus goes straight to whichever play control
     * matches the current ad state.
     */
    override fun requestPlaybackFocus() {
        if (videoPlayerController.videoInstance?.isAdPlaying == true) {
            adsUI?.baseView?.adsBottomControls?.adPlaybackAction?.requestFocus()
        } else {
            controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
        }
    }
}
