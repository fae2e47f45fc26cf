/*
 * A stateless singleton function that returns OnVideoMuteOn on every call, carrying no event data.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x3 : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnVideoMuteOn
}
