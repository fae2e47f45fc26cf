/*
 * Turns each Apollo response of the video carousel query into one ApiResponse on the outer flow. A
 * response with data is mapped, tagged with its carousel id and emitted as Success. A response
 * without data is emitted as Error, carrying the first GraphQL error message.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PageApiDataSourceLoadVideoContentsCarouselClosure1x2(
    private val dataSource: PageApiDataSource,
    private val carouselId: String,
    private val flow: FlowCollector<ApiResponse<ContentsEntity>>
) : FlowCollector<ApolloResponse<VideoCarouselContentsQuery.Data>> {
    override suspend fun emit(result: ApolloResponse<VideoCarouselContentsQuery.Data>) {
        if (result.data != null) {
            Timber.d("Get VideoCarousel page success")
            // The mapper is a single field shared by every call on the data source, so its id has
            // to be set just before each map call.
            dataSource.videoCarouselMapper.setId(carouselId)
            flow.emit(
                (dataSource.videoCarouselMapper.map(result.data!!) as ContentsEntity).let {
                    it.carouselId = carouselId
                    ApiResponse.Success(it)
                }
            )
        } else {
            // The message falls back to "Unknown error" when the errors list is null or empty.
            val failedMessage = result.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get VideoCarousel page failed %s", failedMessage)
            flow.emit(
                ApiResponse.Error(failedMessage)
            )
        }
    }
}
