/*
 * Catch handler for the video-by-id query flow: an upstream exception is logged and emitted as
 * ApiResponse.Error through the outer collector, and the flow then completes.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.VideoQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetVideoByIdClosure1x1(
    private val collector: FlowCollector<ApiResponse<VideoEntity>>
) : suspend (FlowCollector<ApolloResponse<VideoQuery.Data>>, Throwable) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<VideoQuery.Data>>,
        error: Throwable
    ) {
        (error.message ?: "Unknown error")
            .also { errorMessage ->
                Timber.d("Get VideoById %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }
    }
}
