/*
 * Collects the result of loading a single video and turns each Resource into the screen-level
 * video state. Loading passes along whatever data the resource already carries, Success holds the
 * loaded VideoDto, and Empty resets to Idle.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class VideoViewModelGetVideoByIdClosure1x1(private val viewModel: VideoViewModel) :
    FlowCollector<Resource<VideoDto>> {
    override suspend fun emit(resource: Resource<VideoDto>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.setState(VideoContract.VideoScreenState.Loading(resource.data))
            }
            is Resource.Empty -> {
                viewModel.setState(VideoContract.VideoScreenState.Idle)
            }
            is Resource.Success -> {
                viewModel.setState(VideoContract.VideoScreenState.Success(resource.data))
            }
            is Resource.Error -> {
                // On error the screen state stays as it was, and an effect with the exception's
                // possibly null message is sent instead.
                viewModel.setEffect {
                    VideoContract.Effect.GetVideoByIDScreenError(
                        message = resource.exception.message
                    )
                }
            }
        }
    }
}
