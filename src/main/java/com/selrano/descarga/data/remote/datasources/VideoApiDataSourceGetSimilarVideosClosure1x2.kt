/*
 * Collects each similar-videos Apollo response and converts it into an ApiResponse on the outer
 * collector. A failure becomes Error with a message; otherwise the data source's similarMapper
 * builds the Success payload.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.SimilarVideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetSimilarVideosClosure1x2(
    private val source: VideoApiDataSource,
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : FlowCollector<ApolloResponse<SimilarVideosQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<SimilarVideosQuery.Data>) {
        // Any GraphQL error counts as failure even when data is also present, so partial data is
        // dropped. For example, data plus one error "Not found" emits Error("Not found"), and null
        // data with no errors emits Error("Unknown error").
        if (value.hasErrors() || value.data == null) {
            (value.errors?.firstOrNull()?.message ?: "Unknown error")
                .also { errorMessage ->
                    Timber.d("Get SimilarVideos failed %s", errorMessage)
                    collector.emit(ApiResponse.Error(errorMessage))
                }
        } else {
            Timber.d("Get SimilarVideos success")
            source.similarMapper.map(value.data!!)
                .let { response -> collector.emit(ApiResponse.Success(response)) }
        }
    }
}
