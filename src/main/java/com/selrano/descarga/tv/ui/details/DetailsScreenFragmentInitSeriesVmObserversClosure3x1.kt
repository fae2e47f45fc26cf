/*
 * Switches the details screen to each newly selected episode and decides whether to start
 * playback. Emissions that are not SelectedEpisode.State, that carry no episode, or that arrive
 * while the app is in the background are ignored. Otherwise the collector reads the series content
 * from the series view model, rebuilds the episode list and details, and then picks one of four
 * playback outcomes.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for selected episode state.
 */
internal class DetailsScreenFragmentInitSeriesVmObserversClosure3x1(
    private val fragment: DetailsScreenFragment
) : FlowCollector<SeriesDetailsContract.SelectedEpisode> {

    override suspend fun emit(value: SeriesDetailsContract.SelectedEpisode) {
        if (value !is SeriesDetailsContract.SelectedEpisode.State || value.selectedEpisode == null) return
        if (fragment.isAppInBackground) return

        fragment.apply {
            hasContentCompleted = false

            // The first state flow whose current value is SeriesContent.State supplies the series;
            // if none matches, the method returns at the next line after hasContentCompleted was
            // already reset.
            val seriesContentState = seriesDetailsViewModel.stateFlows
                .firstOrNull { it.value is SeriesDetailsContract.SeriesContent.State }
                ?.value as? SeriesDetailsContract.SeriesContent.State
            
            val seriesContent = seriesContentState?.seriesContent ?: return
            val nextEpisode = value.selectedEpisode ?: return
            
            // The new id is compared with lastEpisodeId, or with the player's canonicalId when
            // that is null; for example, "e2" against "e1" gives false, so the else branch reloads
            // the player.
            val isSameVideoId = nextEpisode.id == (seriesDetailsViewModel.lastEpisodeId ?: playerViewModel.getCurrentVideoItem()?.canonicalId)

            reloadEpisodesCWList()
            // videoSelected is cleared before setVideoSelected assigns the new episode.
            this.videoSelected = null
            setVideoSelected(nextEpisode)
            loadDetailsFromVideoDto(seriesContent)
            (binding as FragmentDetailsScreenBinding).progressBarContainer.hideView()

            val hasValidLastEpisodeId = !seriesDetailsViewModel.lastEpisodeId.isNullOrBlank()
            
            // The branches are tested in order and only the first true one runs.
            when {
                hasValidLastEpisodeId -> updatePlayer(nextEpisode, false)
                // The first selection only sets the flag and does not start playback.
                !fragment.firstEpisodeSelected -> {
                    fragment.firstEpisodeSelected = true
                }
                // An episode that cannot be played only has its id recorded.
                !fragment.isVideoValidToPlay(fragment.videoSelected) -> {
                    seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(nextEpisode.id))
                }
                else -> {
                    cancelSeasonSelectionHandler()
                    switchMenuItems(DetailsScreenFragment.Screens.DEFAULT)
                    
                    // Here lastEpisodeId is null or blank, so the loading player is shown for null
                    // but not for a blank string.
                    if (seriesDetailsViewModel.lastEpisodeId == null) {
                        showVideoPlayerWithLoading()
                    }
                    playerViewModel.setState(VideoPlayerContract.BidLinkState.Idle)
                    
                    // The player is reloaded only when the episode differs; it is resumed either
                    // way.
                    if (!isSameVideoId) updatePlayer(videoSelected)
                    playerFragment?.playPlayer()
                    seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(nextEpisode.id))
                }
            }
        }
    }
}
