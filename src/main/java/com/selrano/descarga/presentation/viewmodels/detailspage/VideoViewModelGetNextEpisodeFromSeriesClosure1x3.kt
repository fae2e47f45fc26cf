/*
 * Suspend block, run with a coroutine scope, that fetches the video for the next episode and
 * reports it through the next-episode state. It takes the id at nextEpisodeIndex in episodesIds
 * and collects the use case's results. Success becomes the fetched video and failure becomes a
 * fixed error key.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetVideoByIdUseCase
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.CoroutineScope

internal class VideoViewModelGetNextEpisodeFromSeriesClosure1x3(
    private val viewModel: VideoViewModel,
    private val episodesIds: List<String>,
    private val nextEpisodeIndex: Int,
    private val trackingSectionInput: TrackingSectionInput
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // nextEpisodeIndex must lie within episodesIds, or indexing throws before any request
        // starts.
        viewModel.getVideoByIdUseCase.execute(
            GetVideoByIdUseCase.Params(
                episodesIds[nextEpisodeIndex],
                true,
                trackingSectionInput
            )
        ).collect { value ->
            when (value) {

                is Resource.Success -> {
                    viewModel.setState(VideoContract.NextEpisodeState.Success(value.data))
                }

                is Resource.Error -> {
                    // The exception itself is dropped, and only the fixed key reaches the state.
                    viewModel.setState(VideoContract.NextEpisodeState.Error("current_episode_not_found"))
                }

                else -> {}
            }
        }
    }
}
