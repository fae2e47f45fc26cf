/*
 * A stateless singleton function returning OnAdMarkersReady on every call, with no event data
 * attached.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x12 : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnAdMarkersReady
}
