/*
 * Collects Resource results for suggested videos, with RecommendedVideosDto as the payload, and
 * updates SearchViewModel's suggested state. Loading and Empty map to the Loading and Idle states,
 * and Success stores the DTO. Error raises a SuggestedSearchError effect with the exception
 * message without touching the state.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelGetSuggestedVideosClosure1x2(private val model: SearchViewModel) : FlowCollector<Resource<RecommendedVideosDto>> {
    override suspend fun emit(value: Resource<RecommendedVideosDto>) {
        when(value) {
            is Resource.Loading -> {
                Timber.d("PerformSuggest Loading")
                model.setState(SearchContract.SuggestedState.Loading)
            }
            is Resource.Empty -> {
                Timber.d("PerformSuggest Empty")
                // An empty result resets to Idle rather than producing a Success with no items.
                model.setState(SearchContract.SuggestedState.Idle)
            }
            is Resource.Success -> {
                Timber.d("PerformSuggest Success")
                model.setState(SearchContract.SuggestedState.Success(value.data))
            }
            is Resource.Error -> {
                Timber.d("PerformSuggest Error")
                model.setEffect {
                    SearchContract.Effect.SuggestedSearchError(
                        value.exception.message
                    )
                }
            }
        }
    }
}
