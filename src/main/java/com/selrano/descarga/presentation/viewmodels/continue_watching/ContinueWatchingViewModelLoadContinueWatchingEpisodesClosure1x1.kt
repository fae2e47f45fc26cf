/*
 * Sets the view model's episodes state to a new Loading value each time it is invoked. It never
 * uses the collector it receives and emits nothing.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x1(
    private val model: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>) {
        model.setState(ContinueWatchingScreenContract.CWEpisodesState.Loading())
    }
}
