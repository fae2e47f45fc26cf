/*
 * Restores episode focus when a new season is selected. It reads the series content and the
 * selected episode from the view model's state flows, finds that episode's position in the season,
 * sets or resets the controller's focused index, then schedules a focus request.
 */
package com.selrano.descarga.tv.ui.details.section

import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodesSectionFragmentInitCWObserverClosure1x1(
    private val fragment: EpisodesSectionFragment
) : FlowCollector<SeriesDetailsContract.SelectedSeason> {

    override suspend fun emit(value: SeriesDetailsContract.SelectedSeason) {
        // Other values are ignored, including the delayed focus request below.
        if (value is SeriesDetailsContract.SelectedSeason.State) {
            // Null when no flow holds series content or the index is out of range, e.g. index 3
            // with two seasons; the focused index is then left alone.
            val selectedSeason = fragment.seriesViewModel
                .stateFlows
                .find { it.value is SeriesDetailsContract.SeriesContent }?.value
                .let { serieState ->
                    (serieState as? SeriesDetailsContract.SeriesContent.State)?.seriesContent
                        ?.getSeasons()?.getOrNull(value.selectedSeason)
                }
            // Move the focus to the currently selected episode of the season, if any
            selectedSeason?.episodes?.let { episodes ->
                val positionEpisode = episodes.indexOfFirst { episodeDto ->
                    val selectedEpisode =
                        fragment.seriesViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedEpisode }
                            ?.value.let { selectedEpisodeState ->
                                (selectedEpisodeState as? SeriesDetailsContract.SelectedEpisode.State)?.selectedEpisode
                            }
                    episodeDto.id == selectedEpisode?.id
                }
                // indexOfFirst gives -1 when no episode matches the selected one.
                if (positionEpisode < 0)
                    fragment.episodesController.resetCurrentFocusedIndex()
                else
                    fragment.episodesController.setCurrentFocusedIndex(positionEpisode)
            }
            fragment.addPostDelayed(250L) {
                fragment.requestFocus()
            }
        }
    }
}
