/*
 * Collects a flow of string resources, stores the result in the view model's springServeAdsResult
 * and then emits SPRING_BIDS_READY. The collector keeps no state of its own and writes only
 * through the view model it was given.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.models.video.VideoEvents
import kotlinx.coroutines.flow.FlowCollector

internal class VideoPlayerViewModelGetBidLinksClosure1x1(
    private val viewModel: VideoPlayerViewModel
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // The field is assigned before the event is emitted, so any handler that reads it
                // on SPRING_BIDS_READY sees the new value.
                viewModel.springServeAdsResult = value.data
                viewModel.emitEvent(VideoEvents.SPRING_BIDS_READY)
            }
            is Resource.Empty, is Resource.Error -> {
                // Empty and Error both reset the result to an empty string and still emit the
                // ready event, so listeners are signalled whether or not bids arrived.
                viewModel.springServeAdsResult = ""
                viewModel.emitEvent(VideoEvents.SPRING_BIDS_READY)
            }
            else -> {
                // No action needed for other states
            }
        }
    }

}
