/*
 * Serves search, recommended and suggested video requests as cold flows of ApiResponse values
 * built on a GraphQL client. The two search methods hand their arguments and this instance to
 * separate flow blocks. The recommendation and suggestion methods build a query, collect the
 * client's response flow, and turn each response into a Success carrying mapped DTO data or an
 * Error carrying a message. Nothing runs until a caller collects a returned flow.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.SearchRemoteDataSource
import com.selrano.descarga.data.queries.RecommendedVideosQuery
import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.data.queries.SuggestedSearchQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each mapper converts one query type's Data into its DTO, and all methods share the single
 * client.
 */
internal class SearchApiDataSource constructor(
    internal val graphQLClient: GraphQLClient,
    internal val responseMapper: Mapper<SearchVideosQuery.Data, SearchDto>,
    internal val searchVideosMapper: Mapper<SearchV2VideosQuery.Data, SearchVideosDto>,
    private val recommendedVideosMapper: Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto>,
    private val suggestedVideosMapper: Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto>,
) : SearchRemoteDataSource {

    /**
     * The block receives the paging arguments first and after, this instance and the query text,
     * and runs only when the returned flow is collected.
     */
    override suspend fun performSearchV2(
        query: String,
        first: Int,
        after: String?
    ): Flow<ApiResponse<SearchVideosDto>> =
        flow(SearchApiDataSourcePerformSearchV2Closure2(first, after, this, query))

    override suspend fun performSearch(query: String, first: Int, after: String?): Flow<ApiResponse<SearchDto>> =
        flow(SearchApiDataSourcePerformSearchClosure2(first, after, this, query))

    override suspend fun getRecommendedVideos(count: Int) = flow<ApiResponse<RecommendedVideosDto>> {
        val query = RecommendedVideosQuery(count)

        // catch only intercepts failures thrown by the client's flow, emitting one Error with the
        // exception message or "Unknown error"; exceptions raised inside collect, such as from the
        // mapper, pass through uncaught.
        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(false)).catch { cause ->
            val errorMessage = cause.message ?: "Unknown error"
            Timber.d("Recommended video response: %s", errorMessage)
            emit(ApiResponse.Error(errorMessage))
        }.collect { response ->
            val data = response.data
            // A response counts as failed if it reports errors or lacks data; with null data and a
            // null error list the message falls back to "Unknown error".
            if (response.hasErrors() || data == null) {
                val errorMessage = response.errors?.first()?.message ?: "Unknown error"
                Timber.d("Recommended video Failed %s", errorMessage)
                emit(ApiResponse.Error(errorMessage))
            } else {
                Timber.d( "Recommended video Success")
                // Mapping runs only here, where data has been checked as non-null.
                val mapResult = recommendedVideosMapper.map(data)
                emit(ApiResponse.Success(mapResult))
            }
        }
    }

    override suspend fun getSuggestedVideos(count: Int) = flow<ApiResponse<RecommendedVideosDto>> {
        val query = SuggestedSearchQuery(count)

        // Follows the same steps as getRecommendedVideos with a different query and mapper, so a
        // change to error handling in one should be made in both.
        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(false)).catch { cause ->
            val errorMessage = cause.message ?: "Unknown error"
            Timber.d("Suggested video response: %s", errorMessage)
            emit(ApiResponse.Error(errorMessage))
        }.collect { response ->
            val data = response.data
            if (response.hasErrors() || data == null) {
                val errorMessage = response.errors?.first()?.message ?: "Unknown error"
                Timber.d("Suggested video Failed %s", errorMessage)
                emit(ApiResponse.Error(errorMessage))
            } else {
                Timber.d( "Suggested video Success")
                val mapResult = suggestedVideosMapper.map(data)
                emit(ApiResponse.Success(mapResult))
            }
        }
    }
}
