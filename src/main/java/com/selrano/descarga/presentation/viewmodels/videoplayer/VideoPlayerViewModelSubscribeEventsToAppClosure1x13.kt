/*
 * Holds one player event and builds an OnVideoErrorDisplayed effect carrying that event's
 * errorCode, read each time the function is invoked.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x13(
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnVideoErrorDisplayed(
        errorCode = event.errorCode
    )
}
