/*
 * Remote loaders for UI pages, video and sports carousels, and live video cards, each returning a
 * Flow of ApiResponse. Pages and carousels are paged by an after cursor. The page and carousel
 * loaders take a bustLocalCache flag with no default, so it must be passed on every call.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageDto
import kotlinx.coroutines.flow.Flow

interface PageRemoteDataSource {
    /**
     * currentCarouselsPagination and the nullable endCursor carry the paging state into a single
     * page request.
     */
    fun loadPageByUrlPath(
        trackingSectionInput: TrackingSectionInput,
        currentCarouselsPagination: Map<String, Int>,
        endCursor: String?,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<PageDto>>

    /**
     * after defaults to null here but not in loadSportsContentsCarousel, where a null must be
     * passed explicitly.
     */
    fun loadVideoContentsCarousel(
        carouselId: String,
        first: Int,
        after: String? = null,
        paginationType: ContentPaginationType,
        trackingSection: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<ContentsEntity>>

    /**
     * Like video carousels, a null after cursor means the first page.
     */
    fun loadSportsContentsCarousel(
        carouselId: String,
        first: Int,
        after: String?,
        paginationType: ContentPaginationType,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<ContentsEntity>>

    fun loadLiveVideoCard(
        id: String,
        trackingSectionInput: TrackingSectionInput
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>>

    /**
     * Paged variant of loadLiveVideoCard that adds first and an after cursor defaulting to null.
     */
    fun loadLiveVideoCardPage(
        id: String,
        trackingSectionInput: TrackingSectionInput,
        first: Int,
        after: String? = null
    ): Flow<ApiResponse<UILiveVideoCardResponseEntity>>
}
