/*
 * Holds one player event and builds an OnVideoPaused effect whose currentPosition is the event's
 * currentProgress, read each time the function is invoked.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x1(
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnVideoPaused(
        currentPosition = event.currentProgress
    )
}
