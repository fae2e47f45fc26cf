/*
 * A stateless singleton function that returns OnVideoErrorUnhandled on every call and carries no
 * error code.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x14 : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnVideoErrorUnhandled
}
