/*
 * Takes each emitted list of episode videos and flags, by id, those the view model reports as
 * already in continue watching. It passes the flagged list to addToWatchNext and then publishes it
 * as the episodes Success state.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x3(
    private val model: ContinueWatchingViewModel
) : FlowCollector<List<VideoDto>> {
    override suspend fun emit(value: List<VideoDto>) {
        // Matched items are copies with only isInContinueWatching set, and unmatched items keep
        // their original instance. An empty list gives an empty Success.
        val finalList = value.map { video ->
            if (model.isInContinueWatching(video.id)) {
                video.copy(isInContinueWatching = true)
            } else {
                video
            }
        }
        // addToWatchNext runs before setState, and both receive the same flagged list.
        model.addToWatchNext(finalList)
        model.setState(ContinueWatchingScreenContract.CWEpisodesState.Success(finalList))
    }
}
