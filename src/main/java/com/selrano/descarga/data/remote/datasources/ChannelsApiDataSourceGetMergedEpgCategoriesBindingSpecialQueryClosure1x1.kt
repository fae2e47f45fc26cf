/*
 * Recovers from a failure of the special EPG categories query by logging the throwable and
 * emitting one substitute response, built by buildNullQueryResponse for a new
 * SpecialEpgCategoriesQuery, so the collector receives a value rather than the exception.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.data.remote.services.buildNullQueryResponse
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits a null query response as fallback for special EPG categories when an error occurs.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesBindingSpecialQueryClosure1x1 :
    suspend (FlowCollector<ApolloResponse<SpecialEpgCategoriesQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApolloResponse<SpecialEpgCategoriesQuery.Data>>,
        e: Throwable
    ) {
        Timber.d("Get SpecialEpgCategoryChannelBindings error $e")
        // emitAll over a one-element flow emits exactly that one response and then returns.
        collector.emitAll(flowOf(SpecialEpgCategoriesQuery().buildNullQueryResponse()))
    }
}
