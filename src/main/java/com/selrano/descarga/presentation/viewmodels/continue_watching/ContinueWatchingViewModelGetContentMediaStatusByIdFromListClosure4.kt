/*
 * Runs when a status flow finishes and, if asked to, publishes the continue-watching episodes that
 * share the first video's series. It reads the episodes from the view model's cwHashSet, which the
 * status merge has already filled, and then empties episodesMap.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

// On completion, publishes the continue-watching episodes of the first video's series
internal class ContinueWatchingViewModelGetContentMediaStatusByIdFromListClosure4(private val reportEpisodes: Boolean, private val list: List<VideoDto>, private val viewModel: ContinueWatchingViewModel) : suspend (FlowCollector<Unit>, Throwable?) -> Unit {
    /**
     * The Throwable is ignored, so the same work runs whether the upstream ended normally or
     * failed.
     */
    override suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable?) {
        if (reportEpisodes) {
            // Requires a non-empty list: first() throws NoSuchElementException on an empty one.
            // Only the first video chooses the series.
            val seriesIdFromEpisode = list.first().seriesIdFromEpisode
            // Loading is set right before Success in the same call, so observers may see it only
            // briefly.
            viewModel.setState(ContinueWatchingScreenContract.CWEpisodesState.Loading())
            // Episodes come from cwHashSet, not episodesMap, because the status merge moves
            // matched episodes into cwHashSet.
            val finalList = viewModel.cwHashSet.values.asSequence().filter {
                it.isEpisode()
            }.filter { it.seriesIdFromEpisode == seriesIdFromEpisode }.map { episode ->
                episode.copy(removableFromBackend = true)
            }.toList()
            viewModel.setState(ContinueWatchingScreenContract.CWEpisodesState.Success(finalList))
            // Cleared only after Success is set; when reportEpisodes is false, episodesMap is left
            // as it is.
            viewModel.episodesMap.clear()
        }
    }
}
