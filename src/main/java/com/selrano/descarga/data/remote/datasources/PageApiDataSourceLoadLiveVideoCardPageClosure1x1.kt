/*
 * Handles a failure of the live video card page query flow. It takes the throwable's message, logs
 * it, and sends it as an ApiResponse Error to the downstream collector stored here, not to the
 * flowCollector argument.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PageApiDataSourceLoadLiveVideoCardPageClosure1x1(
    private val collector: FlowCollector<ApiResponse<UILiveVideoCardResponseEntity>>
) : suspend (FlowCollector<ApolloResponse<LiveVideoCarouselContentsQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<LiveVideoCarouselContentsQuery.Data>>,
        error: Throwable
    ) {
        // A throwable without a message, such as a bare exception, is reported as "Unknown error".
        val message = error.message ?: "Unknown error"
        Timber.d("Get Live Video %s", message)
        collector.emit(ApiResponse.Error(message))
    }
}
