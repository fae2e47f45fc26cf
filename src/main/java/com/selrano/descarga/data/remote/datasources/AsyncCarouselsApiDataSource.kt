/*
 * Fetches two carousel kinds over GraphQL and wraps each result in a flow that emits one
 * ApiResponse. Each method builds its query from the carousel id, a fixed page size and the
 * tracking section, then sends it through graphQLClient. When the carousel's edges list is
 * present, its mapper turns the data into an AsyncCarouselDto; otherwise the first GraphQL error
 * message becomes an Error. The flows are cold, so the query runs again on every collection.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.AsyncCarouselsRemoteDataSource
import com.selrano.descarga.data.queries.RecommendedForYouCarouselQuery
import com.selrano.descarga.data.queries.TrendingNowCarouselQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AsyncCarouselsApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val recommendedForYouCarouselDataMapper: Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto>,
    private val trendingNowCarouselDataMapper: Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto>,
): AsyncCarouselsRemoteDataSource {

    /**
     * Page size sent as pagination in both queries.
     */
    private val numOfItems = 30

    override fun getRecommendedForYouCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<AsyncCarouselDto>> = flow {
        // The try is an expression so success, GraphQL failure and exception all end in one value,
        // and emit sits outside it so an exception thrown by the collector during emit is not
        // caught and reported as an Error.
        val apiResponse: ApiResponse<AsyncCarouselDto> = try {
            // numOfItems is never null, so pagination is always present; a null pageItemId is sent
            // as absent rather than as null.
            val query = RecommendedForYouCarouselQuery(
                uiModuleId = id,
                pagination = PaginationParams(Optional.presentIfNotNull(numOfItems)),
                navigationSection = TrackingNavigationSectionInput(
                    trackingSection.urlPath,
                    Optional.presentIfNotNull(trackingSection.pageItemId),
                ),
            )
            val response = graphQLClient.query(query)
            // Success requires non-null edges, so data with null edges and no errors still yields
            // an Error reading "Unknown error".
            if (response.data?.recommendedForYouCarouselContents?.edges != null) {
                Timber.d("Get Recommended for you carousel success")
                // data is non-null here because the check above read through it.
                val result = recommendedForYouCarouselDataMapper.map(response.data!!)
                ApiResponse.Success(result)
            } else {
                val errorDesc = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get Recommended for you carousel failed %s", errorDesc)
                ApiResponse.Error(errorDesc)
            }
        } catch (e: Exception) {
            Timber.d(e, "Get Recommended for you exception")
            // A thrown exception without a message gives an Error with an empty string.
            ApiResponse.Error(e.message.orEmpty())
        }
        emit(apiResponse)
    }

    override fun getTrendingNowCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<AsyncCarouselDto>> = flow {
        // Same flow as the recommended carousel, but the id goes in as carouselId.
        val apiResponse: ApiResponse<AsyncCarouselDto> = try {
            val query = TrendingNowCarouselQuery(
                carouselId = id,
                pagination = PaginationParams(Optional.presentIfNotNull(numOfItems)),
                navigationSection = TrackingNavigationSectionInput(
                    trackingSection.urlPath,
                    Optional.presentIfNotNull(trackingSection.pageItemId),
                ),
            )
            val response = graphQLClient.query(query)
            // Only the trending contents' edges decide success here.
            if (response.data?.trendingNowCarouselContents?.edges != null) {
                Timber.d("Get Trending Now carousel success")
                val result = trendingNowCarouselDataMapper.map(response.data!!)
                ApiResponse.Success(result)
            } else {
                val errorDesc = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get Trending Now carouse failed %s", errorDesc)
                ApiResponse.Error(errorDesc)
            }
        } catch (e: Exception) {
            Timber.d(e, "Get Trending Now carouse exception")
            ApiResponse.Error(e.message.orEmpty())
        }
        emit(apiResponse)
    }

}
