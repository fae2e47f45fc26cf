/*
 * Converts the recommended-for-you carousel query result into an AsyncCarouselDto by copying the
 * count, edge id and paging cursors and turning each edge's node into a video card. map passes the
 * edges to mapEdges, which calls mapNode once per edge, and passes the page info to mapPageInfo.
 * The helper mappers are created once per instance and reused on every call.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.mappers.ContentNodeEntityMapper
import com.selrano.descarga.data.queries.RecommendedForYouCarouselQuery
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselEdgeDto
import com.selrano.descarga.domain.dtos.asyncarousels.UIVideoCardDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class RecommendedCarouselDataMapper : Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto> {
    private val imageMapper = ImageResponseMapper()
    private val contentNodeEntityMapper = ContentNodeEntityMapper()
    private val videoAssetMapper = VideoAssetMapper()
    private val mapperHelper = DatabaseMapperHelper()

    /**
     * The engine string is read once from the response and handed to mapEdges, so every edge
     * carries the same value.
     */
    override fun map(value: RecommendedForYouCarouselQuery.Data) = AsyncCarouselDto(
        value.recommendedForYouCarouselContents.totalCount,
        value.recommendedForYouCarouselContents.edgesId,
        mapEdges(
            value.recommendedForYouCarouselContents.edges,
            value.recommendedForYouCarouselContents.recommendationEngineString
        ),
        mapPageInfo(value.recommendedForYouCarouselContents.pageInfo)
    )

    private fun mapPageInfo(value: RecommendedForYouCarouselQuery.PageInfo): PageInfoDto {
        return value.fragments.pageInfoFragment.run {
            PageInfoDto(
                hasPreviousPage = hasPreviousPage,
                hasNextPage = hasNextPage,
                startCursor = startCursor,
                endCursor = endCursor
            )
        }
    }

    private fun mapEdges(
        edges: List<RecommendedForYouCarouselQuery.Edge>,
        recommendedEngine: String?
    ) = edges.map {
        AsyncCarouselEdgeDto(
            it.cursor,
            mapNode(it.node),
            recommendedEngine
        )
    }

    /**
     * A null node still produces a card: the three images fall back to an empty ImageDto and the
     * title falls back to an empty string.
     */
    private fun mapNode(value: RecommendedForYouCarouselQuery.Node?) = UIVideoCardDto(
        image = imageMapper.mapImage(value?.image?.fragments?.imageAssetFragment)
            ?: ImageDto(),
        video = with(contentNodeEntityMapper) {
            videoAssetMapper
                .mapVideo(
                    value?.video?.fragments?.videoAssetFragment
                )
                .mapVideo()
        },
        title = value?.title ?: "",
        heroImage = imageMapper.mapImage(value?.heroImage?.fragments?.imageAssetFragment)
            ?: ImageDto(),
        logoImage = imageMapper.mapImage(value?.logoImage?.fragments?.imageAssetFragment)
            ?: ImageDto(),
        clickTrackingJson = mapperHelper.mapToJsonObject(value?.clickTrackingJson)
    )
}
