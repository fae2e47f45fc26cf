/*
 * Callback contract for player and user events such as play, pause, rewind, forward, mute,
 * captions, picture-in-picture, fullscreen and errors. Positions are passed as Int.
 */
package com.selrano.descarga.videoplayer.interfaces

import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel

import kotlinx.coroutines.channels.Channel

interface VideoPlayerEvents {
    fun onVideoPlay(currentPosition: Int)

    fun onVideoPause(currentPosition: Int)

    fun onNextVideo()

    fun onSwipeUP()

    fun onSwipeDown()

    fun onVideoCaptionsOn()

    fun onVideoRewind()

    fun onVideoForward()

    fun onPipActive()

    fun onPipEnd()

    fun onVideoMuteOn()

    fun onVideoMuteOff()

    fun onVideoProgress(currentPosition: Int)

    fun onVideoStart()

    fun onVideoError(errorType: VideoErrors?)

    fun onVideoErrorHandled()

    fun onVideoErrorUnhandled()

    fun onVideoReady()

    fun onVideoComplete()

    fun onFullscreen()

    fun onExitFullscreen()

    fun initChannelEvent()

    /**
     * Alongside initChannelEvent, this exposes a channel of event models that consumers can
     * receive from.
     */
    val channelsInstance: Channel<VideoPlayerEventModel>
}
