/*
 * Builds the same OnPostPlayCtaClicked effect as
 * VideoPlayerViewModelSubscribeEventsToAppClosure1x22x1, from a key and an event, and also turns a
 * null ctaValue into an empty string.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x23x1(
    private val key: String,
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnPostPlayCtaClicked(key, event.ctaValue.orEmpty())
}
