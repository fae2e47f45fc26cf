/*
 * Keeps the player's extras list and the fragment's hasTrailer flag in step with trailer loading.
 * Blocked trailers are never handed to the player.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for extra videos state (trailers).
 */
internal class DetailsScreenFragmentInitVideoVmObserversClosure2x1(
    private val fragment: DetailsScreenFragment
) : FlowCollector<VideoContract.ExtraVideosState> {

    override suspend fun emit(value: VideoContract.ExtraVideosState) {
        when (value) {
            is VideoContract.ExtraVideosState.Idle -> { /* Do nothing */ }
            is VideoContract.ExtraVideosState.Loading -> {
                // Loading may carry partial data. hasTrailer is updated here even when the
                // trailers are blocked, unlike in Success.
                value.data?.let { extras ->
                    if (!fragment.checkIfTrailersIsBlocked(extras)) {
                        fragment.playerViewModel.extrasList = value.data
                    }
                    fragment.hasTrailer = value.data?.isNotEmpty() == true
                }
            }
            is VideoContract.ExtraVideosState.Success -> {
                // A blocked Success result changes nothing: the extras list, hasTrailer and the
                // extra details all keep their earlier values.
                if (!fragment.checkIfTrailersIsBlocked(value.data)) {
                    fragment.playerViewModel.extrasList = value.data
                    fragment.hasTrailer = value.data.isNotEmpty()
                    fragment.drawExtraDetails()
                }
            }
        }
    }
}
