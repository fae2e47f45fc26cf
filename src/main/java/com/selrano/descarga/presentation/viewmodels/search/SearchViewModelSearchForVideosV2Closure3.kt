/*
 * Turns each search result state into view-model updates, the same way as the older search
 * handler. The difference is that the edges here are already SearchItemDto, so pages are appended
 * as they are and the DTO goes to the state unmapped. With a paging cursor, each page is added to
 * the caller's allVideos list, and that list replaces the page's edges. The same list must
 * therefore be reused across pages of one query.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract

import kotlinx.coroutines.flow.FlowCollector

internal class SearchViewModelSearchForVideosV2Closure3(private val viewModel: SearchViewModel,
                                                           private val after: String?,
                                                           private val allVideos: MutableList<SearchItemDto>,
                                                           private val queryString: String) :
    FlowCollector<Resource<SearchVideosDto>> {

    override suspend fun emit(value: Resource<SearchVideosDto>) {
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
                        // With 20 items held and a page of 10 arriving, the list grows to 30; a
                        // null page adds nothing.
                        allVideos.addAll(it)
                    }
                    // The DTO now holds the same list object, not a copy, so later pages added to
                    // allVideos also show up in this DTO.
                    value.data.edges = allVideos
                }
                viewModel.totalCount = (value.data.totalCount ?: -1)
                // Passes the DTO as is, with no mapping step; true marks a follow-up page.
                viewModel.setState(SearchContract.SearchResultState.Success(value.data, queryString, after != null))
                // Runs after the swap, so on paged requests this triggers 12 recommended videos
                // only when no page so far returned any results.
                if (value.data.edges.isNullOrEmpty()) {
                    viewModel.setEvent(SearchContract.Event.GetRecommendedVideos(12))
                }
            }
            is Resource.Error -> {
                Timber.d("PerformSearch Error ${value.exception.message}")
                viewModel.setEffect {
                    SearchContract.Effect.SearchError(value.exception.message)
                }
            }
        }
    }

}
