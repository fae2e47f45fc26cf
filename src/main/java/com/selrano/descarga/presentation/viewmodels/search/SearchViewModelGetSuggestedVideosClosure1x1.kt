/*
 * Acts as a suspend function handed the suggested-videos flow collector, emitting one
 * Resource.Loading so subscribers see loading before any result arrives.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state when the suggested videos flow starts
 */
internal class SearchViewModelGetSuggestedVideosClosure1x1 :
    suspend (FlowCollector<Resource<RecommendedVideosDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<RecommendedVideosDto>>) {
        collector.emit(Resource.Loading())
    }
}
