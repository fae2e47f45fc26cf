/*
 * Turns search and video-list requests into Flow<Resource> streams by wrapping each remote call in
 * a NetworkBoundResourceNoRealmCaching and returning its asFlow(). In every method, createCall
 * forwards the arguments unchanged to SearchRemoteDataSource. loadFromDB wraps the DTO it receives
 * in a one-value flow, and an empty default DTO stands in for null.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.SearchRemoteDataSource
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.repositories.SearchRepository
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Holds no state besides the data source, so each call builds a fresh wrapper.
 */
class SearchDataRepository(
    private val searchRemoteDataSource: SearchRemoteDataSource
) : SearchRepository {

    /**
     * Perform a search
     */
    override fun performSearch(query: String, first: Int, after: String?): Flow<Resource<SearchDto>> =
        object : NetworkBoundResourceNoRealmCaching<SearchDto, SearchDto>() {
            // query, first and a possibly null after are passed through unchanged.
            override suspend fun createCall() =
                searchRemoteDataSource.performSearch(query = query, first = first, after = after)

            // A null input becomes SearchDto(), so this flow never emits null.
            override fun loadFromDB(requestType: SearchDto?): Flow<SearchDto> = flowOf(requestType ?: SearchDto())
        }.asFlow()

    /**
     * Perform a search v2
     */
    override fun performSearchV2(query: String, first: Int, after: String?): Flow<Resource<SearchVideosDto>> =
        object : NetworkBoundResourceNoRealmCaching<SearchVideosDto, SearchVideosDto>() {
            // Same delegation, but to the V2 call, which returns SearchVideosDto.
            override suspend fun createCall() =
                searchRemoteDataSource.performSearchV2(query = query, first = first, after = after)

            override fun loadFromDB(requestType: SearchVideosDto?): Flow<SearchVideosDto> =
                flowOf(requestType ?: SearchVideosDto())
        }.asFlow()

    /**
     * Gets the recommended videos list
     *
     * @return a [Flow] with a [RecommendedVideosDto] emission
     */
    override fun getRecommendedVideos(count: Int): Flow<Resource<RecommendedVideosDto>> =
        object : NetworkBoundResourceNoRealmCaching<RecommendedVideosDto, RecommendedVideosDto>() {
            // count is passed as given; no bounds check happens here.
            override suspend fun createCall() =
                searchRemoteDataSource.getRecommendedVideos(count = count)

            // Null becomes an empty RecommendedVideosDto, as in getSuggestedVideos.
            override fun loadFromDB(requestType: RecommendedVideosDto?): Flow<RecommendedVideosDto> =
                flowOf(requestType ?: RecommendedVideosDto())
        }.asFlow()

    /**
     * Gets the suggested videos list
     *
     * @return a [Flow] with a [RecommendedVideosDto] emission
     */
    override fun getSuggestedVideos(count: Int): Flow<Resource<RecommendedVideosDto>> =
        object : NetworkBoundResourceNoRealmCaching<RecommendedVideosDto, RecommendedVideosDto>() {
            // Same result type as getRecommendedVideos, but a different data-source call.
            override suspend fun createCall() =
                searchRemoteDataSource.getSuggestedVideos(count = count)

            override fun loadFromDB(requestType: RecommendedVideosDto?): Flow<RecommendedVideosDto> =
                flowOf(requestType ?: RecommendedVideosDto())
        }.asFlow()
}
