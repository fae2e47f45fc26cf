/*
 * Holds one player event and, on each call, builds an OnAdStart effect from its adInfo and
 * currentProgress, read at invocation rather than construction.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x11(
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnAdStart(
        adInfo = event.adInfo,
        currentPosition = event.currentProgress
    )
}
