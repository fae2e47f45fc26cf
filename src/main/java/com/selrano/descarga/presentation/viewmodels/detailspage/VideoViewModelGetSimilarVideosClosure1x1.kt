/*
 * Collects a flow of similar-video results for one video and maps each Resource variant onto the
 * view model's similar-videos state. Loading and Success pair the video id with the resource's
 * data, so the state records which video the list belongs to; Empty and Error both fall back to
 * Idle.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class VideoViewModelGetSimilarVideosClosure1x1(
    private val viewModel: VideoViewModel,
    private val videoId: String
) : FlowCollector<Resource<List<VideoDto>>> {
    override suspend fun emit(resource: Resource<List<VideoDto>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.setState(
                    VideoContract.SimilarVideosState.Loading(
                        videoId,
                        resource.data
                    )
                )
            }
            is Resource.Empty -> {
                viewModel.setState(VideoContract.SimilarVideosState.Idle)
            }
            is Resource.Success -> {
                viewModel.setState(
                    VideoContract.SimilarVideosState.Success(
                        videoId,
                        resource.data
                    )
                )
            }
            is Resource.Error -> {
                // No error effect is raised for this section; a failure just resets it to Idle,
                // the same as an empty result.
                viewModel.setState(VideoContract.SimilarVideosState.Idle)
            }
        }
    }
}
