/*
 * Remote sports event lookups by id. Both return a Flow of ApiResponse, and both take a tracking
 * section and an explicit bustLocalCache flag.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import kotlinx.coroutines.flow.Flow

interface SportsRemoteDataSource {
    /**
     * Fetches one event. Related event cards come from getRelatedSportsEventCards, which adds
     * optional paging.
     */
    fun getSportsEventById(
        id: String,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<SportsEventDto>>

    /**
     * first and after may be null; a null value is left out of the pagination.
     */
    fun getRelatedSportsEventCards(
        id: String,
        first: Int?,
        after: String?,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<RelatedSportsEventCardsDto>>
}
