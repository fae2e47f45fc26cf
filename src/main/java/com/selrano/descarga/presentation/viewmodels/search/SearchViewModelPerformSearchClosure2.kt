/*
 * Wraps one search request as a coroutine body. When run, it calls either the V2 or the original
 * search on SearchViewModel with the same query, first, after and allVideos values. The same
 * allVideos list object is passed, so whatever the chosen search does to it is visible to the
 * caller.
 */
package com.selrano.descarga.presentation.viewmodels.search

import com.selrano.descarga.domain.dtos.search.SearchItemDto
import kotlinx.coroutines.CoroutineScope

internal class SearchViewModelPerformSearchClosure2(
    private val isVersionTwo: Boolean,
    private val model: SearchViewModel,
    private val queryString: String,
    private val first: Int,
    private val after: String?,
    private val allVideos: MutableList<SearchItemDto>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isVersionTwo) {
            model.searchForVideosV2(queryString, first, after, allVideos)
        } else {
            model.searchForVideos(queryString, first, after, allVideos)
        }
    }
}
