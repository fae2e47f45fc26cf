/*
 * Converts a sports-events carousel query response into a ContentsEntity. Each response edge
 * becomes a ContentsEdgeDto whose node is built by handing event, image and JSON conversion to
 * helper mappers, and the page info fragment becomes a PageInfoDto. Nested nulls are passed
 * through rather than rejected, so absent parts of the response yield null fields instead of
 * failures.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.domain.dtos.uipage.ContentSportsEventNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class SportsContentsCarouselMapper : Mapper<SportsCarouselContentsQuery.Data, ContentsEntity> {

    /**
     * Helper mappers are created once per instance and reused for every node this mapper converts.
     */
    private val sportsMapper = SportsEventResponseMapper()
    private val videoAssetMapper = VideoAssetMapper()
    private val imageMapper = ImageResponseMapper()
    private val mapperHelper = DatabaseMapperHelper()

    override fun map(value: SportsCarouselContentsQuery.Data): ContentsEntity {
        // If the carousel contents or its edge list is null, edges stays null rather than becoming
        // an empty list; a null element still produces an edge, with a null cursor and node.
        val contentsEdges = value.sportsEventsCarouselContents?.edges?.map { contentEdge ->
            mapContentEdge(contentEdge)
        }
        // A missing page-info fragment still yields a PageInfoDto, with all four fields null.
        val pageInfo = mapPageInfo(value.sportsEventsCarouselContents?.pageInfo?.fragments?.pageInfoFragment)
        // The carousel id is left empty (the data source stamps it afterwards) and the type is
        // fixed to SPORTS_EVENT_CAROUSEL, whatever the response holds.
        return ContentsEntity(
            carouselId = "",
            edges = contentsEdges,
            pageInfo = pageInfo,
            moduleType = ModuleTypeDto.SPORTS_EVENT_CAROUSEL
        )
    }

    /**
     * The first two ContentsEdgeDto arguments are always null; only the cursor and the node come
     * from the response.
     */
    private fun mapContentEdge(value: SportsCarouselContentsQuery.Edge?): ContentsEdgeDto {
        return ContentsEdgeDto(
            null, null, value?.cursor, mapContentNode(value?.node)
        )
    }

    /**
     * The node id comes from sportsEventId, and each nullable image fragment is handed to mapImage
     * as it is.
     */
    private fun mapContentNode(value: SportsCarouselContentsQuery.Node?): ContentSportsEventNodeDto? {
        if (value == null) {
            return null
        }
        return ContentSportsEventNodeDto(
            id = value.sportsEventId,
            event = sportsMapper.mapToSportsEventDto(value.sportsEvent?.fragments?.sportsEventContentSmallFragment),
            tournamentLogo = imageMapper.mapImage(value.tournamentLogo?.fragments?.imageAssetFragment),
            awayTeamImage = imageMapper.mapImage(value.awayTeamLogo?.fragments?.imageAssetFragment),
            localTeamImage = imageMapper.mapImage(value.localTeamLogo?.fragments?.imageAssetFragment),
            tournamentSplashBackground = imageMapper.mapImage(value.tournamentSplashBackground?.fragments?.imageAssetFragment),
            tournamentCardBackground = imageMapper.mapImage(value.tournamentCardBackground?.fragments?.imageAssetFragment),
            compositeImageLink = value.compositeImageLink,
            clickTrackingJson = mapperHelper.mapToJsonObject(value.clickTrackingJson)
        )
    }

    /**
     * map does not call this; the null check means videoAssetMapper only ever receives a non-null
     * fragment.
     */
    fun mapVideo(value: VideoAssetFragment?): VideoEntity? {
        if (value == null) {
            return null
        }
        return videoAssetMapper.mapVideo(value)
    }

    private fun mapPageInfo(value: PageInfoFragment?): PageInfoDto {
        return PageInfoDto(
            hasPreviousPage = value?.hasPreviousPage,
            hasNextPage = value?.hasNextPage,
            startCursor = value?.startCursor,
            endCursor = value?.endCursor,
        )
    }
}
