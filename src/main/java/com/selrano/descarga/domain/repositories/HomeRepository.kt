/*
 * Loads home page content: the page itself, video carousel pages and live video carousels. Each
 * call returns a Flow of Resource results carrying tracking context.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    /**
     * Takes the current carousel pagination as a map from string key to integer, plus a nullable
     * endCursor that may be null.
     */
    fun loadPage(
        trackingSectionInput: TrackingSectionInput,
        currentCarouselsPagination: Map<String, Int>,
        endCursor: String?,
        bustLocalCache: Boolean,
    ): Flow<Resource<PageDto>>

    /**
     * Pages a video carousel. first sets the page size and after is the cursor, which is null by
     * default; paginationType selects how the paging is done.
     */
    fun getVideoContentsCarouselPage(
        carouselId: String,
        first: Int,
        after: String? = null,
        paginationType: ContentPaginationType,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput,
    ): Flow<Resource<ContentsDto>>

    /**
     * This is the paged live carousel, with a page size and a nullable cursor.
     * getLiveVideoCarousel below takes no paging arguments.
     */
    fun getLiveVideoCarouselPage(
        carouselId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
        first: Int,
        after: String? = null
    ): Flow<Resource<UILiveVideoCardResponseDto>>

    fun getLiveVideoCarousel(
        carouselId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
    ): Flow<Resource<UILiveVideoCardResponseDto>>
}
