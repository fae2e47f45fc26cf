/*
 * Error handler for the up-next query flow that reports any upstream exception as a logged
 * ApiResponse.Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoApiDataSourceGetUpNextVideoClosure1x1(
    private val collector: FlowCollector<ApiResponse<List<VideoEntity>>>
) : suspend (FlowCollector<ApolloResponse<UpNextQuery.Data>>, Throwable) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<UpNextQuery.Data>>,
        error: Throwable
    ) {
        (error.message ?: "Unknown error")
            .also { errorMessage ->
                Timber.d("Get UpNext %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }
    }
}
