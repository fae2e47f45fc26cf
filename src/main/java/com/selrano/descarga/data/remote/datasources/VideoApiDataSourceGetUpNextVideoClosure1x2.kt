/*
 * Maps each up-next Apollo response to an ApiResponse on the outer collector, using the data
 * source's upNextMapper for the Success list and the first GraphQL error message for Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetUpNextVideoClosure1x2(
    private val source: VideoApiDataSource,
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : FlowCollector<ApolloResponse<UpNextQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<UpNextQuery.Data>) {
        // Only the first error's message is kept. If errors is null or empty while data is null,
        // the message falls back to "Unknown error".
        if (value.hasErrors() || value.data == null) {
            (value.errors?.firstOrNull()?.message ?: "Unknown error")
                .also { errorMessage ->
                    Timber.d("Get UpNext failed %s", errorMessage)
                    collector.emit(ApiResponse.Error(errorMessage))
                }
        } else {
            Timber.d("Get UpNext success")
            source.upNextMapper.map(value.data!!)
                .let { response -> collector.emit(ApiResponse.Success(response)) }
        }
    }
}
