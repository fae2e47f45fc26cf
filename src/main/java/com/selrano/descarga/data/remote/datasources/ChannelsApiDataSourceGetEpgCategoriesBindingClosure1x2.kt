package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetEpgCategoriesBindingClosure1x2(
    private val dataSource: ChannelsApiDataSource,
    private val collector: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>
) : FlowCollector<ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>) {
        // Any GraphQL error fails the whole response, even when partial data is present. The early
        // return guards the non-null assertion below.
        if (value.hasErrors() || value.data == null) {
            val error = value.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get EpgCategoryChannelBindings failed %s", error)
            collector.emit(ApiResponse.Error(error))
            return
        }
        Timber.d("Get EpgCategoryChannelBindings success")
        val resource = dataSource.mapperEpgCategoryChannels.map(value.data!!) as EpgCategoryChannelBindingEntity
        collector.emit(ApiResponse.Success(resource))
    }
}
