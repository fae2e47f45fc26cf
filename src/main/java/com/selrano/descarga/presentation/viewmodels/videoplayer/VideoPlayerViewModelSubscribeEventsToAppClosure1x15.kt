/*
 * Holds one player event and builds an OnPlayerModeChanged effect, passing the event's playerMode
 * as the effect's orientation argument.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x15(
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnPlayerModeChanged(
        orientation = event.playerMode
    )
}
