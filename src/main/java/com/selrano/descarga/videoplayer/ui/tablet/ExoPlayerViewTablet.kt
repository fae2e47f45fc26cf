/*
 * Fills the Exo player view's UI slots with tablet controls, skip and cast handlers plus the
 * mobile ads handler. Each handler wraps its part of the binding, which may be null, and all of
 * them share one VideoPlayerManager controller.
 */
package com.selrano.descarga.videoplayer.ui.tablet

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.ExoPlayerView
import com.selrano.descarga.videoplayer.ui.mobile.AdsUIMobile

class ExoPlayerViewTablet(private val videoPlayerController: VideoPlayerManager) :
    ExoPlayerView(videoPlayerController) {

    override fun initViews() {
        controlsUI = ControlsUITablet(binding?.videoPlayerControls).apply {
            controller = videoPlayerController
        }
        // Ads here also come from the mobile handler class.
        adsUI = AdsUIMobile(binding?.adsLayout).apply {
            controller = videoPlayerController
        }
        skipUI = SkipUITablet(binding?.skipControls).apply {
            controller = videoPlayerController
        }
        castUI = CastUITablet(binding?.castLayout).apply {
            controller = videoPlayerController
        }
    }
}
