/*
 * The TV player view builds TV-specific controls, ads and skip UIs on parts of the binding, and
 * gives each one the same controller. It also decides which control should receive D-pad focus,
 * depending on ad state and the kind of live item.
 */
package com.selrano.descarga.videoplayer.ui.tv

import androidx.core.view.isVisible
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.ExoPlayerView

class ExoPlayerViewTV(
    private val videoPlayerController: VideoPlayerManager
) : ExoPlayerView(videoPlayerController) {

    override fun initViews() {
        // Each UI gets the controller through `also`, right after construction, so it is set
        // before initViews returns.
        controlsUI = ControlsUITV(binding?.videoPlayerControls).also {
            it.controller = videoPlayerController
        }
        adsUI = AdsUITV(binding?.adsLayout).also {
            it.controller = videoPlayerController
        }
        skipUI = SkipUITV(binding?.skipControls).also {
            it.controller = videoPlayerController
        }
    }

    override fun requestFocus() {
        // The branches run in priority order. A still-visible focusedItem wins first, then the ad
        // play button while an ad plays, then the channel selector for EPG live items, then
        // captions for live events, and otherwise the play/pause button. For example, an EPG live
        // item with an ad playing and no visible focusedItem focuses the ad button.
        when {
            focusedItem?.isVisible == true -> {
                focusedItem?.requestFocus()
            }
            videoPlayerController.videoInstance?.isAdPlaying == true -> {
                adsUI?.baseView?.adsBottomControls?.adPlaybackAction?.requestFocus()
            }
            videoPlayerController.videoItem?.isEPGLive == true -> {
                controlsUI?.baseView?.liveControls?.channelsSelector?.requestFocus()
            }
            videoPlayerController.videoItem?.isLiveEvent == true -> {
                controlsUI?.baseView?.bottomControls?.captions?.requestFocus()
            }
            else -> {
                controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
            }
        }
    }

    override fun requestPlaybackFocus() {
        // This ignores focusedItem and the live type, and chooses only between the ad button and
        // the content play/pause button.
        if (videoPlayerController.videoInstance?.isAdPlaying == true) {
            adsUI?.baseView?.adsBottomControls?.adPlaybackAction?.requestFocus()
        } else {
            controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
        }
    }
}
