/*
 * Collects Resource results for watch-next recommendations and maps them onto SearchViewModel.
 * Unlike the plain recommended collector, the Success state here carries no data. Instead, the
 * videos are reduced to their vodItem values and handed to the view model's
 * watchNextChannelDelegate. Loading and Empty set the watch-next state, and Error is reported as
 * an effect carrying the exception message.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelGetRecommendedVideosWatchNextClosure1x2(private val model: SearchViewModel): FlowCollector<Resource<RecommendedVideosDto>> {
    override suspend fun emit(value: Resource<RecommendedVideosDto>) {
        when(value) {
            is Resource.Loading -> {
                Timber.d("PerformRecommend Loading")
                model.setState(SearchContract.RecommendedStateWatchNext.Loading)
            }
            is Resource.Empty -> {
                Timber.d("PerformRecommend Empty")
                model.setState(SearchContract.RecommendedStateWatchNext.Idle)
            }
            is Resource.Success -> {
                Timber.d("PerformRecommend Success")
                // Entries whose vodItem is null are dropped, so three recommendations with one
                // missing vodItem yield a list of two.
                val mappedList = value.data.recommendedVideos.mapNotNull { it.vodItem }
                model.setState(SearchContract.RecommendedStateWatchNext.Success)
                model.watchNextChannelDelegate.addWatchNextRecommendedList(mappedList)
            }
            is Resource.Error -> {
                Timber.d("PerformRecommend Error")
                model.setEffect {
                    SearchContract.Effect.RecommendedVideoWatchNextError(
                        value.exception.message
                    )
                }
            }
        }
    }
}
