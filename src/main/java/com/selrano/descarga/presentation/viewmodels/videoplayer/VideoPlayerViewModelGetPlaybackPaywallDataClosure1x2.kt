/*
 * Collects paywall data resources and maps each one onto the view model: the stored paywall data,
 * the PlaybackPaywallState and, on success, an UPSELL_DATA_READY event. Error changes nothing, so
 * an error that follows Loading leaves the state at Loading and keeps whatever data Loading
 * stored.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import kotlinx.coroutines.flow.FlowCollector

internal class VideoPlayerViewModelGetPlaybackPaywallDataClosure1x2(
    private val viewModel: VideoPlayerViewModel
) : FlowCollector<Resource<UiPlaybackPaywallDto>> {

    override suspend fun emit(value: Resource<UiPlaybackPaywallDto>) {
        when (value) {
            is Resource.Loading -> {
                // Whatever data the Loading resource carries is stored, so the data is not cleared
                // while loading.
                viewModel.setPlaybackPaywallData(value.data)
                viewModel.setState(VideoPlayerContract.PlaybackPaywallState.Loading)
            }
            is Resource.Empty -> {
                // Empty clears the data to null and returns the state to Idle.
                viewModel.setPlaybackPaywallData(null)
                viewModel.setState(VideoPlayerContract.PlaybackPaywallState.Idle)
            }
            is Resource.Success -> {
                // The data is set before the event, and the event comes before the Success state,
                // so a handler of UPSELL_DATA_READY already finds the data in place.
                viewModel.setPlaybackPaywallData(value.data)
                viewModel.emitEvent(VideoEvents.UPSELL_DATA_READY)
                viewModel.setState(VideoPlayerContract.PlaybackPaywallState.Success)
            }
            is Resource.Error -> {
                // No action needed for errors
            }
        }
    }
}
