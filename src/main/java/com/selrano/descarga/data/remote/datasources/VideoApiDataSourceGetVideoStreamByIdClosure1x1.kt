package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors of the video stream query flow by formatting and emitting error responses.
 *
 * @property collector The FlowCollector to emit error responses to
 */
internal class VideoApiDataSourceGetVideoStreamByIdClosure1x1(
    private val collector: FlowCollector<ApiResponse<VideoStreamDto>>
) : suspend (FlowCollector<ApolloResponse<VideoStreamQuery.Data>>, Throwable) -> Unit {

    /**
     * Handles an error by formatting an error message and emitting it through the collector.
     *
     * @param error The Throwable that caused the error
     */
    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<VideoStreamQuery.Data>>,
        error: Throwable
    ) {
        // A throwable with a null message still yields a non-empty error, so the error response
        // never carries null text.
        val errorMessage = error.message ?: "Unknown error"
        Timber.e("getVideoStream $errorMessage")
        // The error is re-emitted as a value on the outer collector instead of being rethrown, so
        // downstream collectors receive an Error response and the flow completes normally.
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
