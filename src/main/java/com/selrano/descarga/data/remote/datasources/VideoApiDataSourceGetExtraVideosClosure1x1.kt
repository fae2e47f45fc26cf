/*
 * Turns a thrown Throwable into an ApiResponse.Error on a captured outer collector, with the
 * signature of a catch operator block over extra-videos query responses. The flowCollector
 * argument is ignored, so nothing is sent downstream of the failed flow. A null exception message
 * becomes "Unknown error".
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetExtraVideosClosure1x1(
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : suspend (FlowCollector<ApolloResponse<ExtraVideosQuery.Data>>, Throwable) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<ExtraVideosQuery.Data>>,
        error: Throwable
    ) {
        val errorMessage = error.message ?: "Unknown error"
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
