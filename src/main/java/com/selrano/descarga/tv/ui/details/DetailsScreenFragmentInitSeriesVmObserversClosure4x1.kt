/*
 * Handles series effects. ReselectEpisode records the selected video's id and then starts or
 * resumes the player. NoSeasonsError shows an error screen whose code string is chosen from the
 * blocked flag and the reason, with each error routed to showErrorDialog.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for series effects.
 */
internal class DetailsScreenFragmentInitSeriesVmObserversClosure4x1(
    private val fragment: DetailsScreenFragment
) : FlowCollector<SeriesDetailsContract.Effect> {

    override suspend fun emit(value: SeriesDetailsContract.Effect) {
        when (value) {
            is SeriesDetailsContract.Effect.ReselectEpisode -> handleReselectEpisode()
            is SeriesDetailsContract.Effect.NoSeasonsError -> handleNoSeasonsError(value.blocked, value.reason)
        }
    }

    private fun handleReselectEpisode() {
        fragment.apply {
            // The id is recorded even when the video turns out to be unplayable, and it is null
            // when nothing is selected.
            seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(videoSelected?.id))
            
            if (isVideoValidToPlay(videoSelected)) {
                // With no player fragment, a new one is loaded behind a loading view; otherwise
                // the existing player is shown and resumed.
                if (playerFragment == null) {
                    showVideoPlayerWithLoading()
                    loadPlayerFragment(videoSelected)
                } else {
                    showVideoPlayer()
                    playerFragment?.playPlayer()
                }
            }
        }
    }

    private fun handleNoSeasonsError(blocked: Boolean?, reason: String?) {
        fragment.apply {
            // A null blocked value is treated like false and falls through to the generic code.
            if (blocked == true) {
                if (reason == "KIDS_NOT_ALLOWED") {
                    showNetworkError("KIDS_NOT_ALLOWED", navControllerDelegate = NavControllerDelegate(fragment::showErrorDialog))
                } else {
                    showNetworkError("CONTENT_BLOCKED", navControllerDelegate = NavControllerDelegate(fragment::showErrorDialog))
                }
            } else {
                showNetworkError("600", navControllerDelegate = NavControllerDelegate(fragment::showErrorDialog))
            }
        }
    }
}
