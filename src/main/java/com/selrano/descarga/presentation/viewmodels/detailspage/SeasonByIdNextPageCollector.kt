/*
 * Maps results of loading a further page of a season onto the next-page state, kept apart from the
 * first-page episodes state. Loading and Empty set it to loading and idle, and Error goes out as a
 * one-shot effect. A non-empty page is published and then reset to idle after half a second.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SeasonByIdNextPageCollector(private val viewModel: VideoViewModel) :
    FlowCollector<Resource<SeasonDto>> {

    override suspend fun emit(value: Resource<SeasonDto>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(VideoContract.SeasonEpisodesNextPageState.Loading)
            }

            is Resource.Empty -> {
                viewModel.setState(VideoContract.SeasonEpisodesNextPageState.Idle)
            }

            is Resource.Success -> {
                val episodes = value.data.episodes
                // A page with no episodes changes nothing, so the state stays Loading if that was
                // emitted first.
                if (!episodes.isNullOrEmpty()) {
                    viewModel.setState(
                        VideoContract.SeasonEpisodesNextPageState.Success(
                            value.data
                        )
                    )
                    // Return to idle shortly after publishing the page
                    delay(500)
                    viewModel.setState(VideoContract.SeasonEpisodesNextPageState.Idle)
                }
            }

            is Resource.Error -> {
                viewModel.setEffect {
                    // The message may be null when the exception carries none.
                    VideoContract.Effect.GetSeasonByIDNextPageError(value.exception.message)
                }
            }
        }
    }
}
