/*
 * A collector action for a flow of video lists that emits nothing and only sets the screen to a
 * new Loading state.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingClosure1x1(
    private val viewModel: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>) {
        // A new Loading instance is built on each call.
        viewModel.setState(ContinueWatchingScreenContract.ContinueWatchingState.Loading())
    }
}
