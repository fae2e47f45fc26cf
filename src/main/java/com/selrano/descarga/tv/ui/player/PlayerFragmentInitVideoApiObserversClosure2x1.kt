/*
 * Handles next-episode results. On Success it stores the episode on the fragment and passes it,
 * with its premium flag, to the player view model. It then asks the continue-watching view model
 * to update the play session for that episode's id.
 */
package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for next episode state updates.
 * Handles the retrieval and updating of next episode information.
 */
internal class PlayerFragmentInitVideoApiObserversClosure2x1(private val fragment: PlayerFragment) :
    FlowCollector<VideoContract.NextEpisodeState> {
    override suspend fun emit(value: VideoContract.NextEpisodeState) {
        if (value is VideoContract.NextEpisodeState.Success) {
            fragment.nextEpisode = value.episode
            fragment.playerViewModel.updateNextEpisode(
                fragment.nextEpisode,
                fragment.isPremiumContent(fragment.nextEpisode)
            )

            // nextEpisode is nullable, so this event may carry a null id. It is sent only after
            // the player view model has received the episode.
            fragment.cwViewModel.setEvent(
                ContinueWatchingScreenContract.Event.UpdateEpisodePlaySession(
                    fragment.nextEpisode?.id
                )
            )
        }
    }
}
