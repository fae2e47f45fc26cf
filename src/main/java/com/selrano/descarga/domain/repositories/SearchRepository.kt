/*
 * Declares the video search and recommendation reads, each returning a Flow of Resource.
 * performSearch and performSearchV2 take the same query, the page size first and a nullable after
 * value, but they return different DTOs.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun getSuggestedVideos(count: Int): Flow<Resource<RecommendedVideosDto>>
    fun getRecommendedVideos(count: Int): Flow<Resource<RecommendedVideosDto>>
    fun performSearch(query: String, first: Int, after: String?): Flow<Resource<SearchDto>>
    fun performSearchV2(query: String, first: Int, after: String?): Flow<Resource<SearchVideosDto>>
}
