/*
 * Fills the Akta player view's four UI slots with tablet controls, skip and cast handlers. Each
 * handler wraps its part of the binding, which may be null, and all of them share one
 * VideoPlayerManager as their controller.
 */
package com.selrano.descarga.videoplayer.ui.tablet

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.AktaPlayerView
import com.selrano.descarga.videoplayer.ui.mobile.AdsUIMobile

class AktaPlayerViewTablet(private val videoPlayerController: VideoPlayerManager) :
    AktaPlayerView(videoPlayerController) {

    override fun initViews() {
        controlsUI = ControlsUITablet(binding?.videoPlayerControls).apply {
            controller = videoPlayerController
        }
        skipUI = SkipUITablet(binding?.skipControls).apply {
            controller = videoPlayerController
        }
        castUI = CastUITablet(binding?.castLayout).apply {
            controller = videoPlayerController
        }
        // Ads use the mobile handler class here, not a tablet one.
        adsUI = AdsUIMobile(binding?.adsLayout).apply {
            controller = videoPlayerController
        }
    }
}
