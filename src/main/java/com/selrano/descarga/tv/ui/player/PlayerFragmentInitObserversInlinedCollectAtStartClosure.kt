/*
 * Runs as a suspend block that finds, among the view model's state flows, the first one whose
 * value at call time is a video player state, and collects it into the given collector; if none
 * matches, it returns without collecting.
 */
package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Once a flow matches, invoke stays suspended until its coroutine is cancelled, because collecting
 * a state flow never completes.
 */
internal class PlayerFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.VideoPlayerState>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow of the view model that currently holds a video player state
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.firstOrNull { it.value is VideoPlayerContract.VideoPlayerState }
                as StateFlow<VideoPlayerContract.VideoPlayerState>?)?.collect(collector)
    }
}
