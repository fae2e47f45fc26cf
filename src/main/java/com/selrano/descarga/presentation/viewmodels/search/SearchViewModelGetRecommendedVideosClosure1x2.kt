/*
 * Collects Resource results for recommended videos and turns each into SearchViewModel output.
 * Loading, Empty and Success replace the recommended state, while Error is sent as a one-off
 * effect and leaves that state as it was. Each branch also writes a debug log line naming the
 * case.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelGetRecommendedVideosClosure1x2(private val model: SearchViewModel) : FlowCollector<Resource<RecommendedVideosDto>> {
    override suspend fun emit(value: Resource<RecommendedVideosDto>) {
        when(value) {
            is Resource.Loading -> {
                Timber.d("PerformRecommend Loading")
                model.setState(SearchContract.RecommendedState.Loading)
            }
            is Resource.Empty -> {
                Timber.d("PerformRecommend Empty")
                model.setState(SearchContract.RecommendedState.Idle)
            }
            is Resource.Success -> {
                Timber.d("PerformRecommend Success")
                // The whole DTO from Success is stored in the state for the screen to render.
                model.setState(SearchContract.RecommendedState.Success(value.data))
            }
            is Resource.Error -> {
                Timber.d("PerformRecommend Error")
                // Errors go through setEffect rather than setState, and only the exception's
                // message is passed on.
                model.setEffect {
                    SearchContract.Effect.RecommendedVideoError(
                        value.exception.message
                    )
                }
            }
        }
    }
}
