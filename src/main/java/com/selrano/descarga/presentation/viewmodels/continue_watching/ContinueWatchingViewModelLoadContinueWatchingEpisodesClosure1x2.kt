/*
 * Reports a failed episodes load as a one-off LoadContinueWatchingError effect on the view model,
 * carrying only the throwable's message.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x2(
    private val model: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>, error: Throwable) {
        // The effect is built inside a lambda, and Throwable.message may be null. The episodes
        // state is not changed here, so it keeps whatever value it had before.
        model.setEffect {
            ContinueWatchingScreenContract.Effect.LoadContinueWatchingError(error.message)
        }
    }
}
