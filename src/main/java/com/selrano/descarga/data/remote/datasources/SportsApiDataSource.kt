/*
 * Turns sports-event GraphQL queries into flows of ApiResponse values for the data layer. Each
 * method builds an Apollo query from its arguments, runs it through GraphQLClient.asFlow with a
 * cache policy chosen by bustLocalCache, and maps each response into a domain DTO. A failure from
 * the client flow, a response with GraphQL errors, or one without data is emitted as
 * ApiResponse.Error. Mappers hold the requested id as state, so setId runs right before each map
 * call.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.selrano.descarga.data.datasources.SportsRemoteDataSource
import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery
import com.selrano.descarga.data.queries.SportsEventByIdQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class SportsApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val mapper: Mapper<SportsEventByIdQuery.Data, SportsEventDto>,
    private val mapperRow: Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto>
) : SportsRemoteDataSource {
    /**
     * Emits Success with the mapped event, or Error carrying the first GraphQL error message, for
     * each response the client flow produces.
     */
    override fun getSportsEventById(
        id: String,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean,
    ): Flow<ApiResponse<SportsEventDto>> = flow {
        // Optional.presentIfNotNull turns a null pageItemId into Absent, so the variable is left
        // out of the request rather than sent as null.
        graphQLClient.asFlow(
            query = SportsEventByIdQuery(
                sportsEventById = id,
                navigationSection = TrackingNavigationSectionInput(
                    urlPath = trackingSection.urlPath,
                    pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                )
            ),
            cachePolicy = graphQLClient.getCachePolicy(bustLocalCache),
        ).catch { ex ->
            val message = ex.message ?: "Unknown error"
            // This catch only sees exceptions from asFlow upstream; an exception thrown by the
            // mapper inside collect below is not caught here.
            Timber.d("Get SportsEventById %s", message)
            emit(ApiResponse.Error(errorMessage = message))
        }.collect { response ->
            if (!response.hasErrors() && response.data != null) {
                Timber.d("Get SportsEventById success")
                // Must precede map so the DTO is built with this request's id.
                mapper.setId(id)
                val sportsEventResponse = mapper.map(response.data!!)
                emit(ApiResponse.Success(data = sportsEventResponse))
            } else {
                // A response with no errors but null data also lands here and reports "Unknown
                // error"; with several errors, only the first message is kept.
                val error = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get SportsEventById failed %s", error)
                emit(ApiResponse.Error(errorMessage = error))
            }
        }
    }

    /**
     * Same flow shape as getSportsEventById, plus pagination; first and after become Absent when
     * null, so the server applies its own page defaults.
     */
    override fun getRelatedSportsEventCards(
        id: String,
        first: Int?,
        after: String?,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean,
    ): Flow<ApiResponse<RelatedSportsEventCardsDto>> = flow {
        graphQLClient.asFlow(
            query = RelatedSportsEventCardsQuery(
                sportsEventId = id,
                pagination = PaginationParams(
                    first = Optional.presentIfNotNull(first),
                    after = Optional.presentIfNotNull(after),
                ),
                navigationSection = TrackingNavigationSectionInput(
                    urlPath = trackingSection.urlPath,
                    pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                )
            ),
            cachePolicy = graphQLClient.getCachePolicy(bustLocalCache),
        ).catch { ex ->
            val message = ex.message ?: "Unknown error"
            Timber.d("Get RelatedSportsEventCards %s", message)
            emit(ApiResponse.Error(errorMessage = message))
        }.collect { response ->
            if (!response.hasErrors() && response.data != null) {
                Timber.d("Get RelatedSportsEventCards success")
                mapperRow.setId(id)
                val relatedSportsEventCardsResponse = mapperRow.map(response.data!!)
                // Rebuilds the DTO so its id is always the requested sports event id, keeping
                // edges, totalCount and pageInfo from the mapper's output.
                val resource = RelatedSportsEventCardsDto(
                    id,
                    relatedSportsEventCardsResponse.edges,
                    relatedSportsEventCardsResponse.totalCount,
                    relatedSportsEventCardsResponse.pageInfo
                )
                emit(ApiResponse.Success(data = resource))
            } else {
                // As above, a missing data payload without errors yields "Unknown error".
                val error = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get RelatedSportsEventCards failed %s", error)
                emit(ApiResponse.Error(errorMessage = error))
            }
        }
    }

}
