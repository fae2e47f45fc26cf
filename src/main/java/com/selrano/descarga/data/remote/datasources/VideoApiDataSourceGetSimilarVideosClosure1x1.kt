/*
 * Turns an exception thrown by the similar-videos query flow into a logged ApiResponse.Error on
 * the outer collector, so callers receive a value instead of an exception.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.SimilarVideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetSimilarVideosClosure1x1(
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : suspend (FlowCollector<ApolloResponse<SimilarVideosQuery.Data>>, Throwable) -> Unit {

    /**
     * Fits the block type that catch expects. The flowCollector argument is ignored, so the error
     * goes to the outer collector rather than back into the Apollo flow, and that flow then
     * completes.
     */
    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<SimilarVideosQuery.Data>>,
        error: Throwable
    ) {
        (error.message ?: "Unknown error")
            .also { errorMessage ->
                Timber.d("Get SimilarVideos %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }
    }
}
