/*
 * Applies next-page loading states for season episodes: Loading marks pagination busy, Success
 * ends loading and appends the new page, and any other state is ignored.
 */
package com.selrano.descarga.tv.ui.details.section

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract.SeasonEpisodesNextPageState
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodesSectionFragmentInitCWObserverClosure3x1(
    private val fragment: EpisodesSectionFragment
) : FlowCollector<SeasonEpisodesNextPageState> {

    override suspend fun emit(value: SeasonEpisodesNextPageState) {
        when (value) {
            is SeasonEpisodesNextPageState.Loading -> {
                fragment.paginationHandler.isLoading(true)
            }

            is SeasonEpisodesNextPageState.Success -> {
                fragment.paginationHandler.isLoading(false)
                fragment.episodesController.stopLoading()
                // With a null season the loading flags are still cleared, but page info and the
                // episode list stay unchanged.
                value.seasonDto?.let { seasonScreen ->
                    fragment.paginationHandler.invalidatePageInfo(seasonScreen, fragment.urlPath.orEmpty())
                    seasonScreen.episodes?.let { fragment.episodesController.addMore(it) }
                }
            }

            else -> {}
        }
    }
}
