/*
 * Acts as the collector for extra-videos query responses and forwards each one to an outer
 * collector as an ApiResponse. On success it maps the data to a video list with the mapper held by
 * the data source.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetExtraVideosClosure1x2(
    private val source: VideoApiDataSource,
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : FlowCollector<ApolloResponse<ExtraVideosQuery.Data>> {

    override suspend fun emit(result: ApolloResponse<ExtraVideosQuery.Data>) {
        val responseData = result.data

        // Both checks must pass, so a response carrying data alongside GraphQL errors is reported
        // as an error, not a partial success.
        if (result.hasErrors().not() && responseData != null) {
            Timber.d("Get ExtraVideos success")
            collector.emit(ApiResponse.Success(source.extraVideosMapper.map(responseData)))
        } else {
            // Only the first error's message is kept; with no error entries but null data, the
            // result is "Unknown error".
            val errorMessage =
                result.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get ExtraVideos failed %s", errorMessage)
            collector.emit(ApiResponse.Error(errorMessage))
        }
    }
}
