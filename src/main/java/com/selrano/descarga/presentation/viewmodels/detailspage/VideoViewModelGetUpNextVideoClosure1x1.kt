/*
 * Collects the up-next video list and turns each Resource into the view model's up-next state or,
 * on failure, a one-off effect. Unlike the similar-videos collector, this one keeps no video id,
 * so its Loading and Success states hold only the data.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class VideoViewModelGetUpNextVideoClosure1x1(
    private val viewModel: VideoViewModel,
) : FlowCollector<Resource<List<VideoDto>>> {
    override suspend fun emit(resource: Resource<List<VideoDto>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.setState(
                    VideoContract.UpNextVideoState.Loading(
                        resource.data
                    )
                )
            }
            is Resource.Empty -> {
                viewModel.setState(VideoContract.UpNextVideoState.Idle)
            }
            is Resource.Success -> {
                viewModel.setState(
                    VideoContract.UpNextVideoState.Success(
                        resource.data
                    )
                )
            }
            is Resource.Error -> {
                // An error leaves the current up-next state untouched and instead emits an effect
                // carrying the exception's message, which may be null.
                viewModel.setEffect {
                    VideoContract.Effect.GetUpNextVideoError(
                        message = resource.exception.message
                    )
                }
            }
        }
    }
}
