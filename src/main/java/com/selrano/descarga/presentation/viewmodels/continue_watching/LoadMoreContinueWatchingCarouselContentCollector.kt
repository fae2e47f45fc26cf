/*
 * Handles each resource from the load-more carousel flow. A success turns the page's edges into
 * videos, registers them and their progress in the view model, and runs the follow-up lookups. It
 * then adds them to watch-next and publishes SuccessAddMore with the page info. Loading sets a
 * loading state, and errors are logged and sent out as an effect.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreContinueWatchingCarouselContentCollector(
    val viewModel: ContinueWatchingViewModel,
    private val trackingSection: TrackingSectionInput?,
) : FlowCollector<Resource<ContinueWatchingDto>> {
    override suspend fun emit(value: Resource<ContinueWatchingDto>) {
        when (value) {
            is Resource.Success -> {
                // mapNotNull drops edges with no video or no video id. With three edges where one
                // lacks a video, two videos come out, and only those two are put into cwHashSet
                // keyed by id.
                val videoList = value.data.edges.mapNotNull { edge ->
                    edge.node.video?.let { video ->
                        video.id?.let { videoId ->
                            viewModel.cwHashSet[videoId] = video
                            viewModel.saveVideoProgressIntoMap(videoId, edge.node.progressPercentage, video)
                            // The same object was just stored in cwHashSet, so the map entry also
                            // sees this flag.
                            video.inProgress = true
                            video
                        }
                    }
                }
                // The series-episode and movie-status lookups are skipped for an empty page.
                // addToWatchNext and SuccessAddMore still run, so the page info still reaches the
                // state.
                if (videoList.isNotEmpty()) {
                    viewModel.getCurrentEpisodeBySeries(videoList, trackingSection)
                    viewModel.getContentMediaStatusByIdFromMovies(videoList)
                }
                viewModel.addToWatchNext(videoList)
                viewModel.setState(
                    ContinueWatchingScreenContract.ContinueWatchingState.SuccessAddMore(
                        videoList,
                        value.data.pageInfo
                    )
                )
            }
            is Resource.Loading -> {
                viewModel.setState(ContinueWatchingScreenContract.ContinueWatchingState.Loading())
            }
            is Resource.Error -> {
                Timber.d("LoadMore Continue Watching CarouselContent Error: ${value.exception.message}")
                // The error goes out as an effect and the state is left unchanged, so content
                // already shown is kept.
                viewModel.setEffect(
                    ContinueWatchingViewModelLoadMoreContinueWatchingCarouselContentClosure1x1x2(value)
                )
            }
            // Nothing arrived: the list already shown stays
            is Resource.Empty -> Unit
        }
    }
}
