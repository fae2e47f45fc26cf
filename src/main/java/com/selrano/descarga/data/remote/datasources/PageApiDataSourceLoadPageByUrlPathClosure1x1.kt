/*
 * Handles a failure in the page-by-URL-path query flow. It reports the throwable's message as an
 * ApiResponse Error on the stored PageDto collector, without any logging.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.uipage.PageDto
import kotlinx.coroutines.flow.FlowCollector

internal class PageApiDataSourceLoadPageByUrlPathClosure1x1(
    private val collector: FlowCollector<ApiResponse<PageDto>>
) : suspend (FlowCollector<ApolloResponse<UiPageQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<UiPageQuery.Data>>,
        error: Throwable
    ) {
        // A null exception message becomes "Unknown error", so Error always gets a non-null
        // string.
        val message = error.message ?: "Unknown error"
        collector.emit(ApiResponse.Error(message))
    }
}
