/*
 * Maps each result of fetching episode ids for a series onto the view model. Loading and Empty set
 * the episodes-ids state to loading and idle, Success stores the returned video, and Error is sent
 * as a one-shot effect carrying the exception message.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.flow.FlowCollector

internal class VideoViewModelGetEpisodesIdsBySeriesIdClosure1x1(private val viewModel: VideoViewModel) :
    FlowCollector<Resource<VideoDto>> {

    override suspend fun emit(value: Resource<VideoDto>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(VideoContract.EpisodesIdsBySeriesIdState.Loading)
            }

            is Resource.Empty -> {
                viewModel.setState(VideoContract.EpisodesIdsBySeriesIdState.Idle)
            }

            is Resource.Success -> {
                // Success holds the whole video object, not a bare list of ids.
                viewModel.setState(VideoContract.EpisodesIdsBySeriesIdState.Success(value.data))
            }

            is Resource.Error -> {
                viewModel.setEffect {
                    VideoContract.Effect.GetEpisodesIdsBySeriesIdError(value.exception.message)
                }
            }
        }
    }
}
