/*
 * Search and recommendation calls. Each is suspending and also returns a Flow of ApiResponse, so
 * callers must be in a coroutine to obtain the Flow before collecting it.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import kotlinx.coroutines.flow.Flow

interface SearchRemoteDataSource {
    suspend fun performSearch(query: String, first: Int, after: String?): Flow<ApiResponse<SearchDto>>
    /**
     * Takes the same inputs as performSearch but yields SearchVideosDto.
     */
    suspend fun performSearchV2(query: String, first: Int, after: String?): Flow<ApiResponse<SearchVideosDto>>
    suspend fun getRecommendedVideos(count: Int): Flow<ApiResponse<RecommendedVideosDto>>
    suspend fun getSuggestedVideos(count: Int): Flow<ApiResponse<RecommendedVideosDto>>
}
