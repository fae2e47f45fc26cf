/*
 * Collects bid-link states for the player fragment and reacts only to Success, marking the current
 * video's bids as Ready on the controller's video instance. The view model's ads result is passed
 * along, or an empty string when it is null. Other states, a missing video item and an absent
 * controller all leave things unchanged.
 */
package com.selrano.descarga.videoplayer

import com.selrano.descarga.presentation.models.video.SpringServeBidsState
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

import kotlinx.coroutines.flow.FlowCollector

internal class VideoPlayerFragmentSubscribeEventsClosure1x1(
    private val fragment: VideoPlayerFragment
) : FlowCollector<VideoPlayerContract.BidLinkState> {
    override suspend fun emit(value: VideoPlayerContract.BidLinkState) {
        if (value is VideoPlayerContract.BidLinkState.Success) {
            val currentVideoItem = fragment.videoPlayerViewModel.getCurrentVideoItem()
            if (currentVideoItem == null) return
            fragment.controller?.videoInstance?.updateBidsState(
                SpringServeBidsState.Ready,
                currentVideoItem,
                fragment.videoPlayerViewModel.springServeAdsResult ?: ""
            )
        }
    }
}
