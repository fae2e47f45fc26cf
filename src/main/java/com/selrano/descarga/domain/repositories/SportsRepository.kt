/*
 * Declares the sports event reads by id. Each returns a Flow of Resource and takes a
 * bustLocalCache flag and a TrackingSectionInput. getRelatedSportsEventCards also pages with a
 * nullable first count and a nullable after value.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface SportsRepository {
    fun getRelatedSportsEventCards(
        id: String,
        first: Int?,
        after: String?,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<RelatedSportsEventCardsDto>>
    fun getSportsEventById(
        id: String,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<SportsEventDto>>
}
