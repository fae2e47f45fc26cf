/*
 * Handles each search result state the flow emits and turns it into view-model updates. Loading
 * and Empty map directly to screen states. Success sets the total count, publishes the mapped
 * results and asks for recommendations when nothing came back. Error is logged and sent as a
 * one-off effect. When a paging cursor is present, the caller's allVideos list collects every
 * page, so the same list must be passed for each page of a query.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.search.VideoContentEdgeDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract

import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelSearchForVideosClosure3(private val viewModel: SearchViewModel,
                                                         private val after: String?,
                                                         private val allVideos: MutableList<SearchItemDto>,
                                                         private val queryString: String) :
    FlowCollector<Resource<SearchDto>> {
    override suspend fun emit(value: Resource<SearchDto>) {
        when(value) {
            is Resource.Loading -> {
                viewModel.setState(SearchContract.SearchResultState.Loading)
            }

            is Resource.Empty -> {
                viewModel.setState(SearchContract.SearchResultState.Idle)
            }

            is Resource.Success -> {
                // When paging, append the new page to the accumulated results and show them all
                if (after != null) {
                    value.data.edges?.let {
                        allVideos.addAll(it.map {
                            SearchItemDto(vodItem = it.video)
                        })
                    }
                    // Overwrites the received DTO's edges, so the mapping below sees all pages,
                    // not just this one.
                    value.data.edges = allVideos.map {
                        VideoContentEdgeDto(video = it.vodItem)
                    }
                }
                // A missing total is stored as -1.
                viewModel.totalCount = (value.data.totalCount ?: -1)
                // The last argument is true only for follow-up pages.
                viewModel.setState(SearchContract.SearchResultState.Success(viewModel.mapSearchVideos(value.data), queryString, after != null))
                // This runs after the swap above, so on a paged request the check passes only when
                // no page so far had any results; it then asks for 12 recommended videos.
                if (value.data.edges.isNullOrEmpty()) {
                    viewModel.setEvent(SearchContract.Event.GetRecommendedVideos(12))
                }
            }

            is Resource.Error -> {
                // The exception message may be null and is passed on unchanged.
                Timber.d("PerformSearch Error ${value.exception.message}")
                viewModel.setEffect {
                    SearchContract.Effect.SearchError(value.exception.message)
                }
            }
        }
    }
}
