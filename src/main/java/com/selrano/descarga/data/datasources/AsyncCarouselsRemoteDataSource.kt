/*
 * Declares the remote source for two carousel kinds, each fetched by id and tracking section and
 * delivered as a Flow of ApiResponse wrapping an AsyncCarouselDto.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import kotlinx.coroutines.flow.Flow

interface AsyncCarouselsRemoteDataSource {
    fun getTrendingNowCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<AsyncCarouselDto>>
    fun getRecommendedForYouCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<AsyncCarouselDto>>
}
