/*
 * Turns each season-by-id result into view-model state. Loading marks both the season and its
 * episodes as loading, Empty returns the season state to idle, and Error becomes a one-shot effect
 * with the exception message. Success marks the season done. Only when episodes came back does it
 * reload the series video, publish the episode list together with its season, and after a pause
 * set the episodes state back to idle.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SeasonByIdCollector(
    private val viewModel: VideoViewModel,
    private val series: VideoDto,
    private val trackingSectionInput: TrackingSectionInput,
    private val paginated: Boolean?
) : FlowCollector<Resource<SeasonDto>> {

    override suspend fun emit(value: Resource<SeasonDto>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(VideoContract.SeasonByIdState.Loading)
                viewModel.setState(VideoContract.SeasonEpisodesState.Loading)
            }

            is Resource.Empty -> {
                viewModel.setState(VideoContract.SeasonByIdState.Idle)
            }

            is Resource.Success -> {
                viewModel.setState(VideoContract.SeasonByIdState.Success)
                val episodes = value.data.episodes
                // With a null or empty episode list nothing below runs, so the episodes state
                // keeps whatever was last set, such as Loading from an earlier emission.
                if (!episodes.isNullOrEmpty()) {
                    Timber.d("GetProfileMediaStatus size: ${episodes?.size}")
                    series.id?.let {
                        // Skipped when the series has no id; nothing is fetched anew here.
                        viewModel.getVideoById(it, shouldFetch = false, trackingSectionInput, paginated = paginated)
                    }
                    viewModel.setState(
                        VideoContract.SeasonEpisodesState.Success(
                            episodes ?: listOf(), value.data
                        )
                    )
                    // Return to idle shortly after publishing the episodes
                    delay(500)
                    // Because delay suspends emit, the flow's next value is not handled until this
                    // reset has run.
                    viewModel.setState(VideoContract.SeasonEpisodesState.Idle)
                }
            }

            is Resource.Error -> {
                viewModel.setEffect {
                    VideoContract.Effect.GetSeasonByIDScreenError(value.exception.message)
                }
            }
        }
    }
}
