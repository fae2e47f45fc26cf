package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state when the video search flow starts
 */
internal class SearchViewModelSearchForVideosClosure2 :
    suspend (FlowCollector<Resource<SearchDto>>) -> Unit {
    /**
     * Start action for the video search flow; Loading is emitted before any upstream search
     * result.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<SearchDto>>) {
        collector.emit(Resource.Loading())
    }
}
