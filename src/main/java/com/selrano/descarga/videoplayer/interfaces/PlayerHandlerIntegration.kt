/*
 * Lets a component receive the listener for video player events.
 */
package com.selrano.descarga.videoplayer.interfaces

interface PlayerHandlerIntegration {

    fun setVideoEventHandler(eventListener: VideoPlayerEvents)
}
