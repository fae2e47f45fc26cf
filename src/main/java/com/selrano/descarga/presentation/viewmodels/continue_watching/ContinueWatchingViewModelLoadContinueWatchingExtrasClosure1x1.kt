/*
 * Sets only the extras state to a new Loading value when invoked. It ignores the collector and
 * emits nothing.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x1(
    private val model: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>) {
        model.setState(ContinueWatchingScreenContract.CWExtrasState.Loading())
    }
}
