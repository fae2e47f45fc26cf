package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for video screen state updates.
 * Listens for series information updates and triggers the retrieval of next episodes.
 */
internal class PlayerFragmentInitVideoApiObserversClosure1x1(private val fragment: PlayerFragment) :
    FlowCollector<VideoContract.VideoScreenState> {
    override suspend fun emit(value: VideoContract.VideoScreenState) {
        // The null check makes the first Success win: later Success states never replace
        // seriesInfo or request another next episode.
        if (value is VideoContract.VideoScreenState.Success && fragment.seriesInfo == null) {
            fragment.seriesInfo = value.data
            // The elvis return only guards the smart cast, since seriesInfo was just assigned from
            // value.data.
            fragment.requestNextEpisode(fragment.seriesInfo ?: return)
        }
    }
}
