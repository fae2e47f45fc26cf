/*
 * Collects continue-watching states and, on the first GetSeriesSuccess, records the series on the
 * fragment and requests its next episode.
 */
package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for continue watching state updates.
 * Retrieves next episode when series information is available.
 */
internal class PlayerFragmentInitVideoApiObserversClosure3x1(private val fragment: PlayerFragment) :
    FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState> {
    override suspend fun emit(value: ContinueWatchingScreenContract.ContinueWatchingState) {
        // The seriesInfo null check lets only the first series result count. Later successes are
        // ignored, as is one arriving after the video-screen collector has already set seriesInfo.
        if (value is ContinueWatchingScreenContract.ContinueWatchingState.GetSeriesSuccess && fragment.seriesInfo == null) {
            fragment.seriesInfo = value.data
            fragment.seriesInfo?.let { video ->
                fragment.requestNextEpisode(video)
            }
        }
    }
}
