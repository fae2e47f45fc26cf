/*
 * A stateless singleton function returning OnAutoPlayToFullscreen on every call, independent of
 * any event.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x16 : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnAutoPlayToFullscreen
}
