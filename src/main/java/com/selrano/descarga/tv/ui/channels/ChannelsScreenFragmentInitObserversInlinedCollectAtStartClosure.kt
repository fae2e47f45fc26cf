/*
 * Feeds the view model's video player state flow to a given collector until the calling coroutine
 * is cancelled.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ChannelsScreenFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.VideoPlayerState>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the video player state flow, if the view model exposes one
        val flow = viewModel.stateFlows.find {
            it.value is VideoPlayerContract.VideoPlayerState
        } as StateFlow<VideoPlayerContract.VideoPlayerState>?
        flow?.collect(collector)
    }
}
