package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetChannelByIdClosure1x2(
    private val dataSource: ChannelsApiDataSource,
    private val collector: FlowCollector<ApiResponse<EpgChannelDto>>
) : FlowCollector<ApolloResponse<ChannelQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ChannelQuery.Data>) {
        if (value.hasErrors() || value.data == null) {
            // Only the first GraphQL error's message is kept. When there are no errors but data is
            // null, the fallback text is used.
            val error = value.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get ChannelById failed %s", error)
            collector.emit(ApiResponse.Error(error))
            return
        }
        Timber.d("Get ChannelById success")
        // The cast throws ClassCastException if the mapper returns anything other than an
        // EpgChannelDto.
        val resource = dataSource.mapper.map(value.data!!) as EpgChannelDto
        collector.emit(ApiResponse.Success(resource))
    }
}
