/*
 * Runs as a suspend block that collects post-play state from whichever view model state flow
 * currently holds a PostPlayState, passing each value to the collector.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.PostPlayState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * When no flow matches at call time, nothing is collected and invoke returns; when one
     * matches, it suspends for as long as collection runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.find { it.value is VideoPlayerContract.PostPlayState } as StateFlow<VideoPlayerContract.PostPlayState>?)?.collect(collector)
    }
}
