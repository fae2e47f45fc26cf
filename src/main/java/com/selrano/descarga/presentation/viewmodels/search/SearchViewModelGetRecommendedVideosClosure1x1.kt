/*
 * Acts as a suspend function that receives the flow's collector and emits exactly one
 * Resource.Loading, so subscribers get a loading signal before any fetched result.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state when the recommended videos flow starts
 */
internal class SearchViewModelGetRecommendedVideosClosure1x1 :
    suspend (FlowCollector<Resource<RecommendedVideosDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<RecommendedVideosDto>>) {
        collector.emit(Resource.Loading())
    }
}
