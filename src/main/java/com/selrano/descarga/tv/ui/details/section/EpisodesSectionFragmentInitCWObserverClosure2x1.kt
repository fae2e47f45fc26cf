/*
 * Builds the episode list to display from the continue-watching, series content and
 * selected-season states. It picks the selected season, shows its title, resets the pagination
 * handler for that season, and merges continue-watching data into its episodes once that data has
 * loaded.
 */
package com.selrano.descarga.tv.ui.details.section

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract

internal class EpisodesSectionFragmentInitCWObserverClosure2x1(
    private val fragment: EpisodesSectionFragment
) : suspend (
    ContinueWatchingScreenContract.CWEpisodesState,
    SeriesDetailsContract.SeriesContent,
    SeriesDetailsContract.SelectedSeason
) -> List<VideoDto> {

    override suspend fun invoke(
        continueWatchingEpisodesState: ContinueWatchingScreenContract.CWEpisodesState,
        episodesState: SeriesDetailsContract.SeriesContent,
        selectedSeasonState: SeriesDetailsContract.SelectedSeason
    ): List<VideoDto> {
        // Falls back to season 0 when no season index is set; null if the content isn't loaded or
        // the index is out of range.
        val selectedSeason =
            episodesState.let { serieState ->
                (serieState as? SeriesDetailsContract.SeriesContent.State)?.seriesContent
                    ?.getSeasons()?.getOrNull(
                        (selectedSeasonState as? SeriesDetailsContract.SelectedSeason.State)?.selectedSeason
                            ?: 0,
                    )
            }
        var seasonEpisodes = selectedSeason?.episodes ?: emptyList()
        val seasonTitle = selectedSeason?.title
        fragment.binding.episodesSeasonTitle.text = seasonTitle
        selectedSeason?.let { season ->
            fragment.paginationHandler.isLoading(false)
            // This cast holds, since a non-null season can only come from a State series content.
            fragment.paginationHandler.initPage(
                (episodesState as SeriesDetailsContract.SeriesContent.State).seriesContent?.id,
                season.id
            )
            fragment.paginationHandler.invalidatePageInfo(season, fragment.urlPath.orEmpty())
        }
        // Otherwise the season's own episodes are returned, or an empty list when there is no
        // season.
        if (continueWatchingEpisodesState is ContinueWatchingScreenContract.CWEpisodesState.Success) {
            seasonEpisodes = fragment.seriesViewModel.mergeEpisodes(
                seasonEpisodes,
                continueWatchingEpisodesState.data
            )
        }
        return seasonEpisodes
    }
}
