/*
 * Mobile player view built on ExoPlayerView. In initViews it creates the mobile controls, ads,
 * skip and cast UIs from its layout binding, gives each the same player manager, and stores each
 * one on the base view, mirroring AktaPlayerViewMobile.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.ExoPlayerView

class ExoPlayerViewMobile(private val videoPlayerController: VideoPlayerManager) : ExoPlayerView(videoPlayerController) {

    override fun initViews() {
        // Each UI gets its controller before it is stored on the view.
        ControlsUIMobile(binding?.videoPlayerControls).apply {
            controller = videoPlayerController
            this@ExoPlayerViewMobile.controlsUI = this
        }
        AdsUIMobile(binding?.adsLayout).apply {
            controller = videoPlayerController
            this@ExoPlayerViewMobile.adsUI = this
        }
        SkipUIMobile(binding?.skipControls).apply {
            controller = videoPlayerController
            this@ExoPlayerViewMobile.skipUI = this
        }
        CastUIMobile(binding?.castLayout).apply {
            controller = videoPlayerController
            this@ExoPlayerViewMobile.castUI = this
        }
    }
}
