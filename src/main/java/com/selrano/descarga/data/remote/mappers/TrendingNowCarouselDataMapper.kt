/*
 * Converts a trending-now carousel query result into an AsyncCarouselDto by copying the total
 * count, edge id and page cursors, and by turning each edge's node into a video card. Image, video
 * and click-tracking fields are handed to the helper mappers held as fields. Missing images become
 * empty ImageDto values and a missing title becomes an empty string. The carousel's single
 * recommendation engine string is copied onto every edge.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.mappers.ContentNodeEntityMapper
import com.selrano.descarga.data.queries.TrendingNowCarouselQuery
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselEdgeDto
import com.selrano.descarga.domain.dtos.asyncarousels.UIVideoCardDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

/*
  All data mappers inside the data package shouldn't hold any type
  of logic other than mapping data.
*/
class TrendingNowCarouselDataMapper : Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto> {

    private val imageMapper = ImageResponseMapper()
    private val contentNodeEntityMapper = ContentNodeEntityMapper()
    private val videoAssetMapper = VideoAssetMapper()
    private val mapperHelper = DatabaseMapperHelper()

    /**
     * The engine string is read once from the contents and passed down, so every edge carries the
     * same value. Edges keep their input order and count.
     */
    override fun map(value: TrendingNowCarouselQuery.Data) : AsyncCarouselDto {
        val carouselContents = value.trendingNowCarouselContents
        return AsyncCarouselDto(
            totalCount = carouselContents.totalCount,
            edgesId = carouselContents.edgesId,
            edges = mapEdges(carouselContents.edges, value.trendingNowCarouselContents.recommendationEngineString),
            pageInfo = mapPageInfo(carouselContents.pageInfo)
        )
    }

    /**
     * Copies the four paging fields from the shared page-info fragment unchanged.
     */
    private fun mapPageInfo(pageInfo: TrendingNowCarouselQuery.PageInfo) = pageInfo.fragments.pageInfoFragment.let { fragment ->
        PageInfoDto(
            hasPreviousPage = fragment.hasPreviousPage,
            hasNextPage = fragment.hasNextPage,
            startCursor = fragment.startCursor,
            endCursor = fragment.endCursor
        )
    }

    private fun mapEdges(edges: List<TrendingNowCarouselQuery.Edge>, recommendationEngine: String?) = edges.map {
        AsyncCarouselEdgeDto(
            cursor = it.cursor,
            node = mapNode(it.node),
            recommendationEngine = recommendationEngine
        )
    }

    /**
     * A null node still produces a card. Every image falls back to ImageDto() and the title falls
     * back to an empty string. The video and click-tracking JSON are passed null to their mappers.
     * The video goes through VideoAssetMapper first and then through ContentNodeEntityMapper's
     * mapVideo extension.
     */
    private fun mapNode(node: TrendingNowCarouselQuery.Node?) = UIVideoCardDto(
        image = imageMapper.mapImage(node?.image?.fragments?.imageAssetFragment) ?: ImageDto(),
        video = with(contentNodeEntityMapper) { videoAssetMapper.mapVideo(node?.video?.fragments?.videoAssetFragment).mapVideo() },
        title = node?.title ?: "",
        heroImage = imageMapper.mapImage(node?.heroImage?.fragments?.imageAssetFragment) ?: ImageDto(),
        logoImage = imageMapper.mapImage(node?.logoImage?.fragments?.imageAssetFragment) ?: ImageDto(),
        clickTrackingJson = mapperHelper.mapToJsonObject(node?.clickTrackingJson)
    )
}
