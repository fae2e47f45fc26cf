/*
 * Recovers from a failure of the basic special EPG categories query by logging the throwable and
 * emitting one substitute response, built by buildNullQueryResponse for a new
 * SpecialEpgCategoriesBasicQuery, so the collector receives a value instead of the exception.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.data.remote.services.buildNullQueryResponse
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits a null query response as fallback for special EPG categories when an error occurs.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesSpecialQueryClosure1x1 :
    suspend (FlowCollector<ApolloResponse<SpecialEpgCategoriesBasicQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApolloResponse<SpecialEpgCategoriesBasicQuery.Data>>,
        e: Throwable
    ) {
        Timber.d("Get SpecialEpgCategoriesBasicQuery error $e")
        // The one-element flow means exactly one substitute response is emitted for each failure.
        collector.emitAll(flowOf(SpecialEpgCategoriesBasicQuery().buildNullQueryResponse()))
    }
}
