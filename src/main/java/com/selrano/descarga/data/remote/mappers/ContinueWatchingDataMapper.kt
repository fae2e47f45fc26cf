/*
 * Turns a continue-watching query response into a ContinueWatchingEntity. map takes the carousel
 * contents, using 0 when the total count is missing and an empty list when edges are missing.
 * mapEdges keeps only edges whose node has both a video fragment and an image that maps to a
 * non-null result. Only those edges reach mapNode, whose non-null assertions depend on that
 * filter. Page info is copied from the page info fragment, and each field is null when any link in
 * the chain is missing.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEdgeEntity
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingNodeEntity
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.ContinueWatchingQuery
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class ContinueWatchingDataMapper(
    private val mapHelper: ResponseDataMapperHelper
) : Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity> {

    private val imageMapper = ImageResponseMapper()
    private var carouselId: String = ""
    private val mapperHelper = DatabaseMapperHelper()

    /**
     * A missing continueWatchingCarouselContents still gives an entity, with totalCount 0, no
     * edges and a PageInfoDto whose four fields are all null.
     */
    override fun map(value: ContinueWatchingQuery.Data): ContinueWatchingEntity {
        return ContinueWatchingEntity(
            totalCount = value.continueWatchingCarouselContents?.totalCount ?: 0,
            carouselID = carouselId,
            edges = mapEdges(value.continueWatchingCarouselContents?.edges ?: emptyList()),
            pageInfo = mapPageInfo(value.continueWatchingCarouselContents?.pageInfo)
        )
    }

    /**
     * Every field goes through the same nullable chain, so a null value or a missing fragment
     * gives null for each flag and cursor rather than a default.
     */
    private fun mapPageInfo(value: ContinueWatchingQuery.PageInfo?) = PageInfoDto(
        hasPreviousPage = value?.fragments?.pageInfoFragment?.hasPreviousPage,
        hasNextPage = value?.fragments?.pageInfoFragment?.hasNextPage,
        startCursor = value?.fragments?.pageInfoFragment?.startCursor,
        endCursor = value?.fragments?.pageInfoFragment?.endCursor
    )

    private fun mapEdges(edges: List<ContinueWatchingQuery.Edge>): List<ContinueWatchingEdgeEntity> {
        // The filter has to run before map. mapNode asserts non-null on the same image result and
        // video fragment that are checked here, so this check is what keeps those assertions from
        // throwing. The image is mapped once here and again in mapNode.
        return edges.filter { edge ->
            edge.node?.video?.fragments?.videoContentFragment != null &&
                imageMapper.mapImage(edge.node?.image?.fragments?.imageAssetFragment) != null
        }.map { edge ->
            ContinueWatchingEdgeEntity(
                cursor = edge.cursor,
                node = mapNode(edge.node)
            )
        }
    }

    /**
     * A missing node does not yield a default entity: a null image result or a null video fragment
     * makes the !! throw, so mapEdges skips any edge lacking a mapped image or a video fragment.
     */
    private fun mapNode(node: ContinueWatchingQuery.Node?) = ContinueWatchingNodeEntity(
        image = imageMapper.mapImage(node?.image?.fragments?.imageAssetFragment)!!,
        progressPercentage = node?.progressPercentage ?: 0,
        video = mapHelper.mapVideo(node?.video?.fragments?.videoContentFragment!!),
        clickTrackingJson = mapperHelper.mapToJsonObject(node?.clickTrackingJson)
    )
}
