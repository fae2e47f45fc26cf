/*
 * Takes each emitted list of extras videos, flags by id those already in continue watching, and
 * publishes the result as the extras Success state.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x3(
    private val model: ContinueWatchingViewModel
) : FlowCollector<List<VideoDto>> {
    override suspend fun emit(value: List<VideoDto>) {
        // copy changes only isInContinueWatching on matched items, and unmatched items pass
        // through unchanged in the same order.
        val finalList = value.map { video ->
            if (model.isInContinueWatching(video.id)) {
                video.copy(isInContinueWatching = true)
            } else {
                video
            }
        }
        // Unlike the episodes collector, this list is not passed to addToWatchNext. Only the
        // extras state is updated.
        model.setState(ContinueWatchingScreenContract.CWExtrasState.Success(finalList))
    }
}
