/*
 * Builds the v2 paginated video search query, which adds two fixed integer arguments and a
 * tracking navigation section named search. It runs the query through the data source's GraphQL
 * client as a flow and forwards each response to the collector as an ApiResponse. Responses with
 * errors or without data become Error, and the rest are mapped by searchVideosMapper into a
 * SearchVideosDto as Success. An exception from the query flow becomes a single Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Runs the v2 search query and emits the mapped result, or an error response.
 */
internal class SearchApiDataSourcePerformSearchV2Closure2(
    private val first: Int,
    private val after: String?,
    private val dataSource: SearchApiDataSource,
    private val query: String,
) : suspend (FlowCollector<ApiResponse<SearchVideosDto>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResponse<SearchVideosDto>>) {
        // The two integers are passed by position and are the same on every call, so only first,
        // after and query vary.
        val searchV2VideosQuery = SearchV2VideosQuery(
            0,
            8,
            PaginationParams(
                first = Optional.presentIfNotNull(first),
                after = Optional.presentIfNotNull(after),
            ),
            query,
            TrackingNavigationSectionInput("search"),
        )
        // catch only covers the client flow, so an exception thrown by emit inside collect
        // propagates to the caller.
        dataSource.graphQLClient.asFlow(searchV2VideosQuery, dataSource.graphQLClient.getCachePolicy(false))
            .catch { e ->
                val errorMessage = e.message ?: "Unknown error"
                Timber.d("Search video response v2: %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }.collect { result ->
                if (result.hasErrors() || result.data == null) {
                    val errorMessage =
                        result.errors?.first()?.message ?: "Unknown error"
                    Timber.d("Search video v2 Failed %s", errorMessage)
                    collector.emit(ApiResponse.Error(errorMessage))
                } else {
                    // data is non-null on this branch, which the non-null assertion below relies
                    // on.
                    Timber.d("Search video v2 Success")
                    collector.emit(
                        ApiResponse.Success(
                            dataSource.searchVideosMapper.map(
                                result.data!!,
                            ),
                        ),
                    )
                }
            }
    }
}
