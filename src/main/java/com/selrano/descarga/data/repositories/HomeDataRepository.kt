/*
 * Builds the home page and its carousels from the remote page data source by wrapping each request
 * in an anonymous NetworkBoundResourceNoRealmCaching and returning its asFlow stream of Resource
 * values. Each resource supplies createCall, which returns the data source's response flow, and
 * loadFromDB, which turns the value it is given into the domain DTO. That conversion uses a mapper
 * for carousel entities, or falls back to an empty DTO when the value is null. The methods differ
 * in which data source call they make and which mapper they use, and the paged live carousel also
 * overrides isPaginated.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.PageRemoteDataSource
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HomeDataRepository(
    private val pageApiDataSource: PageRemoteDataSource,
    private val liveCarouselDataMapper: Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto>,
    private val videoCarouseMapper: Mapper<ContentsEntity, ContentsDto>
) : HomeRepository {
    override fun loadPage(
        trackingSectionInput: TrackingSectionInput,
        currentCarouselsPagination: Map<String, Int>,
        endCursor: String?,
        bustLocalCache: Boolean
    ): Flow<Resource<PageDto>> {
        // The page request already yields a PageDto, so both type parameters are PageDto and no
        // mapper is involved.
        return object : NetworkBoundResourceNoRealmCaching<PageDto, PageDto>() {
            override suspend fun createCall(): Flow<ApiResponse<PageDto>> {
                return pageApiDataSource.loadPageByUrlPath(
                    trackingSectionInput,
                    currentCarouselsPagination,
                    endCursor,
                    bustLocalCache
                )
            }

            override fun loadFromDB(requestType: PageDto?): Flow<PageDto> {
                // A null value becomes a default-constructed PageDto, so the flow still emits one
                // item.
                return flowOf(requestType ?: PageDto())
            }
        }.asFlow()
    }

    override fun getVideoContentsCarouselPage(
        carouselId: String,
        first: Int,
        after: String?,
        paginationType: ContentPaginationType,
        bustLocalCache: Boolean,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<ContentsDto>> {
        return object :
            NetworkBoundResourceNoRealmCaching<ContentsDto, ContentsEntity>() {
            override suspend fun createCall(): Flow<ApiResponse<ContentsEntity>> {
                // Only SPORTS_VIDEO_CAROUSEL goes to the sports call, and that call is not given
                // the tracking section; every other pagination type takes the general video
                // carousel call, which is.
                return when (paginationType) {
                    ContentPaginationType.SPORTS_VIDEO_CAROUSEL -> {
                        pageApiDataSource.loadSportsContentsCarousel(
                            carouselId, first, after, paginationType, bustLocalCache
                        )
                    }
                    else -> {
                        pageApiDataSource.loadVideoContentsCarousel(
                            carouselId, first, after, paginationType, trackingSection, bustLocalCache
                        )
                    }
                }
            }

            override fun loadFromDB(requestType: ContentsEntity?): Flow<ContentsDto> {
                // When no entity is given, this falls back to a ContentsDto built from empty
                // values instead of calling the mapper.
                return flowOf(
                    requestType?.let { videoCarouseMapper.map(it) } ?: ContentsDto("", listOf(), null)
                )
            }
        }.asFlow()
    }

    /**
     * Requests the live card for one carousel using only its id and the tracking section, with no
     * page size or cursor.
     */
    override fun getLiveVideoCarousel(
        carouselId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<UILiveVideoCardResponseDto>> {
        return object :
            NetworkBoundResourceNoRealmCaching<UILiveVideoCardResponseDto, UILiveVideoCardResponseEntity>() {
            /**
             * Maps a present entity through liveCarouselDataMapper, otherwise emits a default
             * UILiveVideoCardResponseDto.
             */
            override fun loadFromDB(requestType: UILiveVideoCardResponseEntity?): Flow<UILiveVideoCardResponseDto> {
                return flowOf(
                    requestType?.let { liveCarouselDataMapper.map(it) } ?: UILiveVideoCardResponseDto()
                )
            }

            override suspend fun createCall(): Flow<ApiResponse<UILiveVideoCardResponseEntity>> {
                return pageApiDataSource.loadLiveVideoCard(carouselId, trackingSectionInput)
            }
        }.asFlow()
    }

    /**
     * Works like getLiveVideoCarousel but passes first and after through to the page request. It
     * is also the only resource in this class that overrides isPaginated, here to return true.
     */
    override fun getLiveVideoCarouselPage(
        carouselId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
        first: Int,
        after: String?
    ): Flow<Resource<UILiveVideoCardResponseDto>> {
        return object :
            NetworkBoundResourceNoRealmCaching<UILiveVideoCardResponseDto, UILiveVideoCardResponseEntity>() {
            override fun isPaginated(): Boolean = true
            override fun loadFromDB(requestType: UILiveVideoCardResponseEntity?): Flow<UILiveVideoCardResponseDto> {
                return flowOf( requestType?.let { liveCarouselDataMapper.map(it) } ?: UILiveVideoCardResponseDto() )
            }

            override suspend fun createCall(): Flow<ApiResponse<UILiveVideoCardResponseEntity>> {
                // The request carries the page size and the cursor to continue from.
                return pageApiDataSource.loadLiveVideoCardPage(carouselId, trackingSectionInput, first, after)
            }
        }.asFlow()
    }
}
