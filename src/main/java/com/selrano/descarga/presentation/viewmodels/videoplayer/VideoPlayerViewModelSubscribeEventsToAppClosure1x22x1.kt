/*
 * Pairs a key string with a player event and builds an OnPostPlayCtaClicked effect. A null
 * ctaValue becomes an empty string, so the effect never receives null.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal class VideoPlayerViewModelSubscribeEventsToAppClosure1x22x1(
    private val key: String,
    private val event: VideoPlayerEventModel
) : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnPostPlayCtaClicked(
        key,
        event.ctaValue.orEmpty()
    )
}
