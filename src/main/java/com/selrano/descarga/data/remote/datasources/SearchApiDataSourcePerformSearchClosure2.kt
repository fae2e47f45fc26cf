/*
 * Builds a paginated video search query, runs it through the data source's GraphQL client as a
 * flow, and forwards each response to the collector as an ApiResponse. Responses with errors or
 * without data become Error, and the rest are mapped into a SearchDto and emitted as Success. An
 * exception from the query flow becomes a single Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Runs the search query and emits the mapped result, or an error response.
 */
internal class SearchApiDataSourcePerformSearchClosure2(
    private val first: Int,
    private val after: String?,
    private val dataSource: SearchApiDataSource,
    private val query: String,
) : suspend (FlowCollector<ApiResponse<SearchDto>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResponse<SearchDto>>) {
        // A null after cursor leaves that field absent, while first is always present.
        val searchVideosQuery = SearchVideosQuery(
            PaginationParams(
                first = Optional.presentIfNotNull(first),
                after = Optional.presentIfNotNull(after),
            ),
            query,
        )
        // catch sits before collect, so it only handles failures of the client flow and not
        // exceptions thrown while emitting below.
        dataSource.graphQLClient.asFlow(searchVideosQuery, dataSource.graphQLClient.getCachePolicy(false))
            .catch { e ->
                val errorMessage = e.message ?: "Unknown error"
                Timber.d("Search video response: %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }.collect { result ->
                if (result.hasErrors() || result.data == null) {
                    // A response that has data but also errors still fails, and with no error list
                    // the message falls back to Unknown error.
                    val errorMessage =
                        result.errors?.first()?.message ?: "Unknown error"
                    Timber.d("Search video Failed %s", errorMessage)
                    collector.emit(ApiResponse.Error(errorMessage))
                } else {
                    Timber.d("Search video Success")
                    collector.emit(
                        ApiResponse.Success(
                            dataSource.responseMapper.map(
                                result.data!!,
                            ),
                        ),
                    )
                }
            }
    }
}
