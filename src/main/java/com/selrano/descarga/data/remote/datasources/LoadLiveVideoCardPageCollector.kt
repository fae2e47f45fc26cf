/*
 * Wraps a downstream collector so that each carousel query response is forwarded as an
 * ApiResponse. Responses with data go through source's live video card mapper, after it is given
 * this instance's id. A mapped card is sent as Success, and a null mapping is sent as Empty. A
 * response without data is logged and sent as Error, carrying the first error's message or
 * "Unknown error".
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class LoadLiveVideoCardPageCollector(
    private val source: PageApiDataSource,
    private val id: String,
    private val collector: FlowCollector<ApiResponse<UILiveVideoCardResponseEntity>>
) : FlowCollector<ApolloResponse<LiveVideoCarouselContentsQuery.Data>> {
    @Suppress("UseIfInsteadOfWhen")
    override suspend fun emit(value: ApolloResponse<LiveVideoCarouselContentsQuery.Data>) {
        val response = value.data
        when {
            response != null -> {
                val data = mapToArticle(response)
                data?.let {
                    collector.emit(ApiResponse.Success(it))
                } ?: kotlin.run { collector.emit(ApiResponse.Empty) }
            }

            else -> {
                val message = value.errors?.first()?.message ?: "Unknown error"
                Timber.d("Get Live Video Card failed %s", message)
                collector.emit(ApiResponse.Error(message))
            }
        }
    }

    private fun mapToArticle(
        response: LiveVideoCarouselContentsQuery.Data
    ): UILiveVideoCardResponseEntity? {
        Timber.d("Get Live Video Card failed")
        // The id is written into the mapper that source shares before mapping. Calling map first
        // would tie the card to an earlier id.
        source.liveVideoCardMapper.setId(id)
        return source.liveVideoCardMapper.map(response)
    }
}
