/*
 * Holds one player event model and, when invoked, builds an OnMilestoneBySeek effect from that
 * model's currentProgress.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x8(
    private val model: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    /**
     * currentProgress is read on each call, not when this object is constructed.
     */
    override fun invoke(): VideoPlayerContract.Effect =
        VideoPlayerContract.Effect.OnMilestoneBySeek(model.currentProgress)
}
