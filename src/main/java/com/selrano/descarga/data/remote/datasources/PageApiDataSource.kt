/*
 * Fetches UI pages and their carousel contents over GraphQL and exposes each request as a cold
 * Flow of ApiResponse. Every carousel loader builds its query from the caller's pagination and
 * tracking inputs, then streams it through graphQLClient.asFlow. A closure passed to catch gets
 * the outer collector, so failures are handled inside the same flow. A collector closure then maps
 * each response with one of the mappers injected as fields. The page load hands its arguments and
 * this instance to a closure, which reads the mappers and the default counts declared here.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.PageRemoteDataSource
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Remote source of UI pages and of the carousels inside them. Each loader is a cold flow that
 * turns every GraphQL response, or a thrown failure, into one ApiResponse.
 */
class PageApiDataSource(
    internal val graphQLClient: GraphQLClient,
    internal val uiPageMapper: Mapper<UiPageQuery.Data, PageDto?>,
    internal val liveVideoCardMapper: Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity?>,
    internal val videoCarouselMapper: Mapper<VideoCarouselContentsQuery.Data, ContentsEntity>,
    internal val sportsCarouselMapper: Mapper<SportsCarouselContentsQuery.Data, ContentsEntity>
) : PageRemoteDataSource {
    /**
     * The page list is paged from endCursor, while the carousels inside it always start from their
     * first page. An upstream failure becomes an Error emission rather than a thrown exception, so
     * collectors always get a value.
     */
    override fun loadPageByUrlPath(
        trackingSectionInput: TrackingSectionInput,
        currentCarouselsPagination: Map<String, Int>,
        endCursor: String?,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<PageDto>> = flow(
        PageApiDataSourceLoadPageByUrlPathClosure(
            trackingSectionInput,
            this,
            currentCarouselsPagination,
            endCursor,
            bustLocalCache
        )
    )

    /**
     * Requests one page of a video carousel: first is the page size and after the cursor. A null
     * after becomes Optional.Absent, so no cursor is sent and the first page is asked for. The
     * tracking section's urlPath is always sent, while its pageItemId is included only when it is
     * non-null.
     */
    override fun loadVideoContentsCarousel(
        carouselId: String,
        first: Int,
        after: String?,
        paginationType: ContentPaginationType,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<ContentsEntity>> = flow {
        val query = VideoCarouselContentsQuery(
            carouselId,
            PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after)),
            TrackingNavigationSectionInput(
                trackingSection.urlPath,
                Optional.presentIfNotNull(
                    trackingSection.pageItemId
                )
            )
        )

        // When a request fails, the catch emits an Error instead of ending the flow with an
        // exception. The carouselId is carried along with the mapped contents so the receiver can
        // tell which carousel the page belongs to.
        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(bustLocalCache))
            .catch(PageApiDataSourceLoadVideoContentsCarouselClosure1x1(this@flow))
            .collect(PageApiDataSourceLoadVideoContentsCarouselClosure1x2(this@PageApiDataSource, carouselId, this@flow))
    }

    /**
     * Requests a sports carousel page the same way as the video carousel, but the query carries
     * only the carousel id and pagination, with no tracking section.
     */
    override fun loadSportsContentsCarousel(
        carouselId: String,
        first: Int,
        after: String?,
        paginationType: ContentPaginationType,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<ContentsEntity>> = flow {
        val query = SportsCarouselContentsQuery(
            carouselId,
            PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after))
        )

        // bustLocalCache picks the client's cache policy, so a refresh can skip locally cached
        // results.
        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(bustLocalCache))
            .catch(PageApiDataSourceLoadSportsContentsCarouselClosure1x1(this@flow))
            .collect(PageApiDataSourceLoadSportsContentsCarouselClosure1x2(this@PageApiDataSource, carouselId, this@flow))
    }

    /**
     * Loads a live video card's first page: the size is fixed at defaultCarouselItemsToLoad (10)
     * and no cursor is sent. The tracking input adds epgCategoryId to urlPath and pageItemId, each
     * optional id only when non-null.
     */
    override fun loadLiveVideoCard(
        id: String,
        trackingSectionInput: TrackingSectionInput
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>> = flow {
        val query = LiveVideoCarouselContentsQuery(
            id,
            PaginationParams(Optional.presentIfNotNull(defaultCarouselItemsToLoad)),
            TrackingNavigationSectionInput(
                trackingSectionInput.urlPath,
                Optional.presentIfNotNull(
                    trackingSectionInput.pageItemId
                ),
                Optional.presentIfNotNull(
                    trackingSectionInput.epgCategoryId
                )
            )
        )

        // Called without a cache policy argument, unlike the carousel loaders, so bustLocalCache
        // has no effect on this request.
        graphQLClient.asFlow(query)
            .catch(PageApiDataSourceLoadLiveVideoCardClosure1x1(this@flow))
            .collect(LoadLiveVideoCardCollector(this@PageApiDataSource, id, this@flow))
    }

    /**
     * Loads later pages of a live video card using the caller's first and after. The tracking
     * section is sent with an empty urlPath and both optional ids Absent.
     */
    override fun loadLiveVideoCardPage(
        id: String,
        trackingSectionInput: TrackingSectionInput,
        first: Int,
        after: String?
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>> =
        flow {
            val query = LiveVideoCarouselContentsQuery(
                id,
                PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after)),
                TrackingNavigationSectionInput(
                    urlPath = "",
                    pageItemId = Optional.Absent,
                    epgCategoryId = Optional.Absent
                )
            )
            graphQLClient.asFlow(query)
                .catch(PageApiDataSourceLoadLiveVideoCardPageClosure1x1(this@flow))
                .collect(LoadLiveVideoCardPageCollector(this@PageApiDataSource, id, this@flow))
        }

    /**
     * Builds a pagination argument from count and an optional cursor, leaving the other four
     * fields Absent. For example, paginationParam(6) gives count Present(6) and cursor Absent, and
     * the outer Optional is always Present because the object is never null.
     */
    internal fun paginationParam(count: Int, endCursor: String? = null): Optional<PaginationParams> {
        return Optional.presentIfNotNull(
            PaginationParams(
                Optional.presentIfNotNull(count),
                Optional.presentIfNotNull(endCursor),
                Optional.Absent,
                Optional.Absent,
                Optional.Absent,
                Optional.Absent
            )
        )
    }

    /**
     * Request sizes shared with the closures that receive this instance;
     * defaultCarouselItemsToLoad is also the page size used by loadLiveVideoCard.
     */
    internal val defaultPagesToLoad = 6
    internal val defaultCarouselItemsToLoad = 10
    internal val channelsSchedulesCount = 1
    internal val channelsSchedulesHours = 1
}

/**
 * Falls back to defaultValue when the key is missing or maps to null, so a nullable V never comes
 * back null when the default is non-null. For example, mapOf("a" to null).getValueOrDefault("a",
 * 3) returns 3.
 */
internal fun <K, V> Map<K, V>.getValueOrDefault(uiPageVerticalModuleKey: K, defaultValue: V): V {
    return this[uiPageVerticalModuleKey] ?: defaultValue
}
