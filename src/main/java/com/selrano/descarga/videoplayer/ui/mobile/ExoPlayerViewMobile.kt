package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.ui.ExoPlayerView

class ExoPlayerViewMobile(private val videoPlayerController: VideoPlayerManager) : ExoPlayerView(videoPlayerController) {

    /**
     * Same setup as the other player view, except ads are registered before skip and cast.
     */
    override fun initViews() {
        ControlsUIMobile(binding?.videoPlayerControls).apply {
            setController(videoPlayerController)
            setControlsUI(this)
        }
        AdsUIMobile(binding?.adsLayout).apply {
            setController(videoPlayerController)
            setAdsUI(this)
        }
        SkipUIMobile(binding?.skipControls).apply {
            setController(videoPlayerController)
            setSkipUI(this)
        }
        CastUIMobile(binding?.castLayout).apply {
            setController(videoPlayerController)
            setCastUI(this)
        }
    }
}
