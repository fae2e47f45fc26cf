/*
 * Runs one GraphQL page query for a tracked URL path and turns each response into an ApiResponse
 * on the given collector. It builds a pagination parameter for the page and for the video, sports
 * and live carousels, each from currentCarouselsPagination with a default from source. It then
 * sends the query through source.graphQLClient with a cache policy chosen by bustLocalCache. Every
 * response becomes Success, Empty or Error, and a thrown failure is handed to
 * PageApiDataSourceLoadPageByUrlPathClosure1x1.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Its type is a suspend function taking a FlowCollector, so an instance can be passed wherever
 * such a block is expected.
 */
internal class PageApiDataSourceLoadPageByUrlPathClosure(
    private val trackingSectionInput: TrackingSectionInput,
    private val source: PageApiDataSource,
    private val currentCarouselsPagination: Map<String, Int>,
    private val endCursor: String?,
    private val bustLocalCache: Boolean
) : suspend (FlowCollector<ApiResponse<PageDto>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ApiResponse<PageDto>>) {
        val urlPath = trackingSectionInput.urlPath
        // Only the vertical page pagination also gets endCursor; the three carousel parameters are
        // built from a count alone.
        val pagePagination = source.paginationParam(
            currentCarouselsPagination.getValueOrDefault(
                "UIPageVerticalPagination",
                source.defaultPagesToLoad
            ),
            endCursor
        )
        // Each carousel count is read under its own key, with source.defaultCarouselItemsToLoad as
        // the fallback argument.
        val videoCarouselPagination = source.paginationParam(
            currentCarouselsPagination.getValueOrDefault(
                "VideoCarouselPagination",
                source.defaultCarouselItemsToLoad
            )
        )
        val sportsCarouselPagination = source.paginationParam(
            currentCarouselsPagination.getValueOrDefault(
                "SportsCarouselPagination",
                source.defaultCarouselItemsToLoad
            )
        )
        val liveCarouselPagination = source.paginationParam(
            currentCarouselsPagination.getValueOrDefault(
                "LiveCarouselPagination",
                source.defaultCarouselItemsToLoad
            )
        )
        // Arguments are positional, so their order must match the UiPageQuery constructor. The two
        // Optional.Absent slots send no value for those variables. Both tracking inputs are built
        // the same way, and pageItemId and epgCategoryId are sent only when they are non-null.
        val query = UiPageQuery(
            urlPath,
            source.channelsSchedulesCount,
            source.channelsSchedulesHours,
            pagePagination,
            videoCarouselPagination,
            Optional.Absent,
            Optional.Absent,
            liveCarouselPagination,
            sportsCarouselPagination,
            TrackingNavigationSectionInput(
                trackingSectionInput.urlPath,
                Optional.presentIfNotNull(trackingSectionInput.pageItemId),
                Optional.presentIfNotNull(trackingSectionInput.epgCategoryId)
            ),
            TrackingNavigationSectionInput(
                trackingSectionInput.urlPath,
                Optional.presentIfNotNull(trackingSectionInput.pageItemId),
                Optional.presentIfNotNull(trackingSectionInput.epgCategoryId)
            )
        )
        // Each response is handled on its own: a mapper result becomes Success, a null mapper
        // result becomes Empty, and null data becomes Error with the first GraphQL error message
        // or "Unknown error".
        source.graphQLClient.asFlow(query, source.graphQLClient.getCachePolicy(bustLocalCache))
            .catch(PageApiDataSourceLoadPageByUrlPathClosure1x1(flowCollector))
            .collect { dataResponse ->
                dataResponse.data?.let {
                    // The mapper belongs to source and is shared, so setId runs right before map
                    // for every response.
                    source.uiPageMapper.setId(trackingSectionInput.urlPath)
                    source.uiPageMapper.map(it)?.let { pageDto ->
                        flowCollector.emit(ApiResponse.Success(pageDto))
                    } ?: flowCollector.emit(ApiResponse.Empty)
                } ?: flowCollector.emit(
                    ApiResponse.Error(
                        dataResponse.errors?.firstOrNull()?.message ?: "Unknown error"
                    )
                )
            }
    }
}
