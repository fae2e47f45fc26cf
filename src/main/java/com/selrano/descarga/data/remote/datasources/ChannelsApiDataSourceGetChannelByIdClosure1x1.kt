package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetChannelByIdClosure1x1(
    private val collector: FlowCollector<ApiResponse<EpgChannelDto>>
) : suspend (FlowCollector<ApolloResponse<ChannelQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        upstream: FlowCollector<ApolloResponse<ChannelQuery.Data>>,
        error: Throwable
    ) {
        // Falls back to fixed text when the Throwable has no message, so an Error is emitted
        // either way.
        val message = error.message ?: "Unknown error"
        Timber.d("Get ChannelById %s", message)
        collector.emit(ApiResponse.Error(message))
    }
}
