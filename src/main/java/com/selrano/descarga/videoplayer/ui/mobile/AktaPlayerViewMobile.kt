/*
 * Mobile player view built on AktaPlayerView. When initViews runs, it creates the mobile controls,
 * skip, cast and ads UIs from its layout binding, gives each the same player manager, and stores
 * each one on the base view.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.AktaPlayerView

class AktaPlayerViewMobile(private val videoPlayerController: VideoPlayerManager) : AktaPlayerView(videoPlayerController) {

    override fun initViews() {
        // The binding may be null, in which case each UI is built with a null binding.
        ControlsUIMobile(binding?.videoPlayerControls).apply {
            controller = videoPlayerController
            this@AktaPlayerViewMobile.controlsUI = this
        }
        SkipUIMobile(binding?.skipControls).apply {
            controller = videoPlayerController
            this@AktaPlayerViewMobile.skipUI = this
        }
        CastUIMobile(binding?.castLayout).apply {
            controller = videoPlayerController
            this@AktaPlayerViewMobile.castUI = this
        }
        AdsUIMobile(binding?.adsLayout).apply {
            controller = videoPlayerController
            this@AktaPlayerViewMobile.adsUI = this
        }
    }
}
