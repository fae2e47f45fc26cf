/*
 * Flow body that emits one Loading resource and nothing else, which a collector such as
 * SearchViewModelSearchForVideosV2Closure3 turns into the loading screen state.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelSearchForVideosV2Closure2 : suspend (FlowCollector<Resource<SearchVideosDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<SearchVideosDto>>) {
        collector.emit(Resource.Loading())
    }
}
