/*
 * Runs as a suspend block that finds, among the view model's state flows, the first one whose
 * value at call time is a post play state, and collects it into the given collector; if none
 * matches, it returns at once.
 */
package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A flow that only later holds a post play state is not picked, and a matched flow keeps this
 * block suspended until it is cancelled.
 */
internal class PlayerFragmentInitObserversInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.PostPlayState>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow of the view model that currently holds a post play state
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.firstOrNull { it.value is VideoPlayerContract.PostPlayState }
                as StateFlow<VideoPlayerContract.PostPlayState>?)?.collect(collector)
    }
}
