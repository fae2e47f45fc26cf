/*
 * Converts a failure from the season-by-id query flow into a logged ApiResponse.Error on a
 * captured outer collector, with the signature of a catch operator block. The flowCollector
 * argument is never used. A missing exception message is replaced by "Unknown error".
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetSeasonByIdClosure1x1(
    private val collector: FlowCollector<ApiResponse<SeasonEntity>>
) : suspend (FlowCollector<ApolloResponse<SeasonByIdQuery.Data>>, Throwable) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<SeasonByIdQuery.Data>>,
        error: Throwable
    ) {
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Get SeasonById %s", errorMessage)
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
