package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the main flow of collecting video stream data from Apollo response,
 * mapping it to the domain layer, and emitting appropriate responses.
 *
 * @property dataSource The VideoApiDataSource providing access to utilities like stream mapper
 * @property collector The FlowCollector to emit responses to
 */
internal class VideoApiDataSourceGetVideoStreamByIdClosure1x2(
    private val dataSource: VideoApiDataSource,
    private val collector: FlowCollector<ApiResponse<VideoStreamDto>>
) : FlowCollector<ApolloResponse<VideoStreamQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<VideoStreamQuery.Data>) {
        // A response can carry partial data alongside errors; any error takes precedence, so
        // partial data is never mapped or emitted as success.
        if (value.hasErrors() || value.data == null) {
            // Only the first GraphQL error's message is reported; errors that are absent, empty or
            // without a message fall back to "Unknown error".
            val error = value.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.e("getVideoStream failed $error")
            collector.emit(ApiResponse.Error(error))
        } else {
            Timber.d("getVideoStream success")
            // The non-null assertion cannot fail here because the branch condition already
            // excluded null data.
            val data = dataSource.streamMapper.map(value.data!!)
            collector.emit(ApiResponse.Success(data))
        }
    }
}
