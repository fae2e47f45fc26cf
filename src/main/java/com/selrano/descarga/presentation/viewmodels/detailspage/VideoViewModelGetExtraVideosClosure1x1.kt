/*
 * Feeds a list-of-videos result into the extra-videos state. Loading passes along any data that
 * result already carries, Empty resets to idle, Success publishes the list, and Error raises a
 * one-shot effect with the exception message.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.flow.FlowCollector

internal class VideoViewModelGetExtraVideosClosure1x1(private val viewModel: VideoViewModel) :
    FlowCollector<Resource<List<VideoDto>>> {

    override suspend fun emit(value: Resource<List<VideoDto>>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(VideoContract.ExtraVideosState.Loading(value.data))
            }

            is Resource.Empty -> {
                viewModel.setState(VideoContract.ExtraVideosState.Idle)
            }

            is Resource.Success<List<VideoDto>> -> {
                // No pause or idle reset follows, so the state stays Success until the next
                // emission.
                viewModel.setState(VideoContract.ExtraVideosState.Success(value.data))
            }

            is Resource.Error -> {
                viewModel.setEffect {
                    VideoContract.Effect.GetExtraVideosError(value.exception.message)
                }
            }
        }
    }
}
