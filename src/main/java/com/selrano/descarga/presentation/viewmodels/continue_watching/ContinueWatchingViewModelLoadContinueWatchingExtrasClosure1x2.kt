/*
 * Reports a failed extras load as the same LoadContinueWatchingError effect used for episodes,
 * carrying only the throwable's message, which may be null.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x2(
    private val model: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>, error: Throwable) {
        // No extras state is set on failure, so the extras state keeps its earlier value.
        model.setEffect {
            ContinueWatchingScreenContract.Effect.LoadContinueWatchingError(error.message)
        }
    }
}
