/*
 * Stateless function object that, when invoked, yields the OnAdPodEnd effect without needing any
 * event data.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

internal object VideoPlayerViewModelSubscribeEventsToAppClosure1x9 : () -> VideoPlayerContract.Effect {
    override fun invoke(): VideoPlayerContract.Effect = VideoPlayerContract.Effect.OnAdPodEnd
}
