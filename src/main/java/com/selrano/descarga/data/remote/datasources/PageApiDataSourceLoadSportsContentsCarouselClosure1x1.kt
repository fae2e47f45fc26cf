/*
 * Turns a Throwable caught from the sports carousel query flow into an ApiResponse.Error on the
 * wrapped flow. Its signature matches the action block of Flow.catch.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PageApiDataSourceLoadSportsContentsCarouselClosure1x1(
    private val flow: FlowCollector<ApiResponse<ContentsEntity>>
) : suspend (FlowCollector<ApolloResponse<SportsCarouselContentsQuery.Data>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ApolloResponse<SportsCarouselContentsQuery.Data>>,
        error: Throwable
    ) {
        // An exception with no message still produces an Error, carrying "Unknown error".
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Get SportsCarousel page %s", errorMessage)
        // The error goes to the wrapped flow, not to the collector parameter.
        flow.emit(ApiResponse.Error(errorMessage))
    }
}
