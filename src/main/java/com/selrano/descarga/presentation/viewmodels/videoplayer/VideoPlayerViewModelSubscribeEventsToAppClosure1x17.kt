/*
 * A stateless singleton function that returns OnBackPressed on every call, without reading any
 * event.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x17 : () -> VideoPlayerContract.Effect {
    override fun invoke() = VideoPlayerContract.Effect.OnBackPressed
}
