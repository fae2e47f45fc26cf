/*
 * Fetches UI pages, carousel contents and live video cards over GraphQL and wraps each result in
 * an ApiResponse. Every public method builds a query from its arguments, runs it through
 * GraphQLClient.asFlow, and passes each collected response through its injected Mapper before
 * emitting a success wrapper. An error raised by asFlow is caught and turned into a matching
 * erroneous wrapper on the outer flow. Page and carousel loads choose a cache policy from
 * bustLocalCache, while both live video card loads call asFlow without one.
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

class PageApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val uiPageMapper: Mapper<UiPageQuery.Data, PageDto>,
    private val liveVideoCardMapper: Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity>,
    private val videoCarouselMapper: Mapper<VideoCarouselContentsQuery.Data, ContentsEntity>,
    private val sportsCarouselMapper: Mapper<SportsCarouselContentsQuery.Data, ContentsEntity>
) : PageRemoteDataSource {
    /**
     * Builds a UiPageQuery for one page. The endCursor pages through the page's own sections,
     * while sub-pages always start from the beginning. Nothing runs until the returned flow is
     * collected.
     */
    override fun loadPageByUrlPath(
        trackingSectionInput: TrackingSectionInput,
        currentCarouselsPagination: Map<String, Int>,
        endCursor: String?,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<PageDto>> = flow {
        // presentIfNotNull turns a null pageItemId or epgCategoryId into Optional.Absent, so the
        // field is left out of the request rather than sent as null.
        val trackingInput = TrackingNavigationSectionInput(
            trackingSectionInput.urlPath,
            Optional.presentIfNotNull(
                trackingSectionInput.pageItemId
            ),
            Optional.presentIfNotNull(
                trackingSectionInput.epgCategoryId
            )
        )
        // With endCursor null, pagination becomes first=6 with after absent; with endCursor "c1"
        // it becomes first=6, after="c1". subPagesPagination never carries a cursor. The map
        // passed as currentCarouselsPagination is forwarded as it stands.
        val query = UiPageQuery(
            urlPath = trackingSectionInput.urlPath,
            pagination = paginationParam(defaultPagesToLoad, endCursor),
            subPagesPagination = paginationParam(defaultPagesToLoad),
            trackingSection = Optional.presentIfNotNull(trackingInput),
            parentalControlRatingsLimit = Optional.presentIfNotNull(2),
            carouselsPagination = Optional.presentIfNotNull(currentCarouselsPagination),
            channelSchedulesCount = Optional.presentIfNotNull(channelsSchedulesCount),
            channelSchedulesHours = Optional.presentIfNotNull(channelsSchedulesHours)
        )

        // catch only covers failures from asFlow. An exception thrown by the mapper inside collect
        // is not caught and reaches the caller. The catch lambda's own collector is typed to the
        // query data, so the error wrapper has to be emitted through this@flow.
        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(bustLocalCache))
            .catch { _ ->
                this@flow.emit(PageByUrlPathErroneousRequest())
            }
            .collect { response ->
                val dto = uiPageMapper.execute(response)
                // One success wrapper is emitted for each value asFlow produces, so a client that
                // emits more than once yields more than one PageDto.
                emit(PageByUrlPathRequest(dto))
            }
    }

    /**
     * Requests one slice of a video carousel using the caller's first/after cursor. The tracking
     * section passes only urlPath and pageItemId.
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
            id = carouselId,
            pagination = PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after)),
            trackingSection = TrackingNavigationSectionInput(
                trackingSection.urlPath,
                Optional.presentIfNotNull(
                    trackingSection.pageItemId
                )
            )
        )

        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(bustLocalCache))
            .catch { _ ->
                val emptyDTO = ContentsEntity()
                // The error wrapper carries an empty ContentsEntity and no carouselId. The success
                // wrapper below carries both.
                this@flow.emit(VideoContentsErroneousCarouselRequest(emptyDTO))
            }
            .collect { response ->
                val dto = videoCarouselMapper.execute(response)
                emit(VideoContentsCarouselRequest(carouselId, dto))
            }
    }

    /**
     * Same flow as the video carousel, but the query carries no tracking section.
     */
    override fun loadSportsContentsCarousel(
        carouselId: String,
        first: Int,
        after: String?,
        paginationType: ContentPaginationType,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<ContentsEntity>> = flow {
        val query = SportsCarouselContentsQuery(
            id = carouselId,
            pagination = PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after))
        )

        graphQLClient.asFlow(query, graphQLClient.getCachePolicy(bustLocalCache))
            .catch { _ ->
                val emptyDTO = ContentsEntity()
                this@flow.emit(SportsContentsErroneousCarouselRequest(emptyDTO))
            }
            .collect { response ->
                val dto = sportsCarouselMapper.execute(response)
                emit(SportsContentsCarouselRequest(carouselId, dto))
            }
    }

    /**
     * Always asks for the first 10 items with no cursor, and uses asFlow's default cache
     * behaviour.
     */
    override fun loadLiveVideoCard(
        id: String,
        trackingSectionInput: TrackingSectionInput
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>> = flow {
        val query = LiveVideoCarouselContentsQuery(
            id,
            pagination = PaginationParams(Optional.presentIfNotNull(defaultCarouselItemsToLoad)),
            trackingSection = TrackingNavigationSectionInput(
                trackingSectionInput.urlPath,
                Optional.presentIfNotNull(
                    trackingSectionInput.pageItemId
                ),
                Optional.presentIfNotNull(
                    trackingSectionInput.epgCategoryId
                )
            )
        )

        graphQLClient.asFlow(query)
            .catch { _ ->
                val emptyDTO = UILiveVideoCardResponseEntity()
                this@flow.emit(LiveVideoCardErroneousRequest(emptyDTO))
            }
            .collect { response ->
                val dto = liveVideoCardMapper.execute(response)
                emit(LiveVideoCardRequest(id, dto))
            }
    }

    /**
     * Fetches a later slice of a live video card using the caller's first/after values. It shares
     * liveVideoCardMapper with loadLiveVideoCard but emits its own page-specific wrappers.
     */
    override fun loadLiveVideoCardPage(
        id: String,
        trackingSectionInput: TrackingSectionInput,
        first: Int,
        after: String?
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>> =
        flow {
            // The tracking section is sent with an empty urlPath and both IDs absent.
            val query = LiveVideoCarouselContentsQuery(
                id = id,
                pagination = PaginationParams(Optional.presentIfNotNull(first), Optional.presentIfNotNull(after)),
                trackingSection = TrackingNavigationSectionInput(
                    urlPath = "",
                    pageItemId = Optional.Absent,
                    epgCategoryId = Optional.Absent
                )
            )
            graphQLClient.asFlow(query)
                .catch { _ ->
                    val emptyDTO = UILiveVideoCardResponseEntity()
                    this@flow.emit(LiveVideoCardPageErroneousRequest(emptyDTO))
                }
                .collect { response ->
                    val dto = liveVideoCardMapper.execute(response)
                    emit(LiveVideoCardPageRequest(id, dto))
                }
        }

    /**
     * Wraps a count and an optional cursor in a PaginationParams and leaves its other four fields
     * Absent. The outer Optional is always present because the params object is never null. For
     * example, paginationParam(6) sends first=6 with after absent.
     */
    private fun paginationParam(count: Int, endCursor: String? = null): Optional<PaginationParams> {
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
     * These values are read when a flow is collected, which is after construction, so declaring
     * them after the methods is harmless. The value 6 sizes both page and sub-page pagination.
     */
    private val defaultPagesToLoad = 6
    private val defaultCarouselItemsToLoad = 10
    private val channelsSchedulesCount = 1
    private val channelsSchedulesHours = 1
}
