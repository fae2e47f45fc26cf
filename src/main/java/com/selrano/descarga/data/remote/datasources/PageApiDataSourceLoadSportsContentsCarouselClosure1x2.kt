/*
 * Collects sports carousel query responses and passes each one to the wrapped flow as a single
 * ApiResponse: the mapped ContentsEntity on success, or an Error when data is null.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PageApiDataSourceLoadSportsContentsCarouselClosure1x2(
    private val dataSource: PageApiDataSource,
    private val carouselId: String,
    private val flow: FlowCollector<ApiResponse<ContentsEntity>>
) : FlowCollector<ApolloResponse<SportsCarouselContentsQuery.Data>> {
    override suspend fun emit(it: ApolloResponse<SportsCarouselContentsQuery.Data>) {
        it.data?.let { data ->
            Timber.d("Get SportsCarousel page success")
            // The mapper comes from dataSource, and its result is changed in place on the next
            // line.
            val result = dataSource.sportsCarouselMapper.map(data)
            // The result is tagged with the carousel it was requested for; a carouselId of "abc"
            // ends up on the emitted entity.
            result.carouselId = carouselId
            flow.emit(ApiResponse.Success(result))
        } ?: run {
            // Only the first GraphQL error's message is kept, and "Unknown error" is used when
            // there is none.
            val errorMessage = it.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get SportsCarousel page failed %s", errorMessage)
            flow.emit(
                ApiResponse.Error(errorMessage)
            )
        }
    }
}
