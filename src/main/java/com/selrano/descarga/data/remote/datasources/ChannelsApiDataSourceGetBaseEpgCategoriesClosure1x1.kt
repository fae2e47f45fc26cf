/*
 * Turns a thrown failure in the base EPG categories query flow into an ApiResponse.Error on the
 * captured collector. It takes the form of a suspend function that receives a collector and the
 * Throwable.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetBaseEpgCategoriesClosure1x1(
    private val collector: FlowCollector<ApiResponse<EpgCategoriesEntity>>
) : suspend (FlowCollector<ApolloResponse<EpgCategoriesQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        upstream: FlowCollector<ApolloResponse<EpgCategoriesQuery.Data>>,
        error: Throwable
    ) {
        // A Throwable with no message still yields an error response, which then carries the
        // fallback text.
        val message = error.message ?: "Unknown error"
        Timber.d("Get EpgCategories %s", message)
        collector.emit(ApiResponse.Error(message))
    }
}
