package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetEpgCategoriesBindingClosure1x1(
    private val collector: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>
) : suspend (FlowCollector<ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        upstream: FlowCollector<ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>>,
        error: Throwable
    ) {
        // Uses fallback text when the Throwable carries no message, so the collector always
        // receives an Error here.
        val message = error.message ?: "Unknown error"
        Timber.d("Get EpgCategoryChannelBindings %s", message)
        collector.emit(ApiResponse.Error(message))
    }
}
