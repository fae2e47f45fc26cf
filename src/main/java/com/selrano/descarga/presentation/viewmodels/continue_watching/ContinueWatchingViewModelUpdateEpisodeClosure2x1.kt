/*
 * Turns a failure in a VideoDto flow into a view-model effect built from the thrown error.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelUpdateEpisodeClosure2x1(
    private val viewModel: ContinueWatchingViewModel
) : suspend (FlowCollector<VideoDto>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VideoDto>, error: Throwable) {
        // The collector is left unused, so no replacement value is emitted.
        viewModel.setEffect(ContinueWatchingViewModelUpdateEpisodeClosure2x1x1(error))
    }
}
