/*
 * Supplies sports event data as Flow<Resource> streams. Each stream comes from an anonymous
 * NetworkBoundResourceNoRealmCaching whose asFlow() result is returned. createCall hands every
 * argument, including bustLocalCache and trackingSection, to SportsRemoteDataSource unchanged.
 * loadFromDB emits the DTO it receives once, or an empty default DTO when it receives null.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.SportsRemoteDataSource
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Keeps no state besides the remote data source.
 */
class SportsDataRepository(
    private val sportsRemoteDataSource: SportsRemoteDataSource
) : SportsRepository {
    /**
     * Get sports event by id
     */
    override fun getSportsEventById(
        id: String,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<SportsEventDto>> = object : NetworkBoundResourceNoRealmCaching<SportsEventDto, SportsEventDto>() {
        // Arguments are passed by name, so their order here need not match the data source's
        // parameter order.
        override suspend fun createCall() =
            sportsRemoteDataSource.getSportsEventById(
                id = id,
                trackingSection = trackingSection,
                bustLocalCache = bustLocalCache
            )

        // A null input yields SportsEventDto(), so collectors never get null from this flow.
        override fun loadFromDB(requestType: SportsEventDto?): Flow<SportsEventDto> =
            flowOf(requestType ?: SportsEventDto())
    }.asFlow()

    /**
     * Get related sports event cards
     */
    override fun getRelatedSportsEventCards(
        id: String,
        first: Int?,
        after: String?,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<RelatedSportsEventCardsDto>> =
        object : NetworkBoundResourceNoRealmCaching<RelatedSportsEventCardsDto, RelatedSportsEventCardsDto>() {
            // first may be null; like after, it is forwarded without a default being applied.
            override suspend fun createCall() =
                sportsRemoteDataSource.getRelatedSportsEventCards(
                    id = id,
                    first = first,
                    after = after,
                    trackingSection = trackingSection,
                    bustLocalCache = bustLocalCache
                )

            // Falls back to an empty RelatedSportsEventCardsDto when given null.
            override fun loadFromDB(requestType: RelatedSportsEventCardsDto?): Flow<RelatedSportsEventCardsDto> =
                flowOf(requestType ?: RelatedSportsEventCardsDto())
        }.asFlow()
}
