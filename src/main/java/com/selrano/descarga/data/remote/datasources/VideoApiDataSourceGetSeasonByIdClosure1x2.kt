/*
 * Collects season-by-id query responses and forwards each one to an outer collector. A response
 * with data and no GraphQL errors is mapped to a SeasonEntity by the data source's mapper; any
 * other response becomes an error.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetSeasonByIdClosure1x2(
    private val source: VideoApiDataSource,
    private val collector: FlowCollector<ApiResponse<SeasonEntity>>
) : FlowCollector<ApolloResponse<SeasonByIdQuery.Data>> {

    override suspend fun emit(result: ApolloResponse<SeasonByIdQuery.Data>) {
        val responseData = result.data

        // Data returned together with GraphQL errors still takes the error branch, so callers
        // never see partial seasons.
        if (result.hasErrors().not() && responseData != null) {
            Timber.d("Get SeasonById success")
            collector.emit(ApiResponse.Success(source.seasonMapper.map(responseData)))
        } else {
            // Only the first error message is reported; with an empty or null errors list and no
            // data, the text is "Unknown error".
            val errorMessage =
                result.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get SeasonById failed %s", errorMessage)
            collector.emit(ApiResponse.Error(errorMessage))
        }
    }
}
