/*
 * Loads two kinds of carousel by id. Each call returns a Flow of Resource-wrapped carousel data,
 * and tracking-section context is sent with every request.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface AsyncCarouselsRepository {

    fun getTrendingNowCarousel(
        id: String,
        trackingSection: TrackingSectionInput,
    ): Flow<Resource<AsyncCarouselDto>>

    fun getRecommendedForYouCarousel(
        id: String,
        trackingSection: TrackingSectionInput,
    ): Flow<Resource<AsyncCarouselDto>>

}
