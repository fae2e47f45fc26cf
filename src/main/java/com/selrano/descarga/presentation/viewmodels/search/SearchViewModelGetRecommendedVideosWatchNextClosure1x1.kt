package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state when the watch next recommendations flow starts
 */
internal class SearchViewModelGetRecommendedVideosWatchNextClosure1x1 :
    suspend (FlowCollector<Resource<RecommendedVideosDto>>) -> Unit {
    /**
     * Emitted first so the watch-next section enters Loading before the request returns, matching
     * the other recommendation flows.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<RecommendedVideosDto>>) {
        collector.emit(Resource.Loading())
    }
}
