/*
 * Converts the related sports event cards query result into a RelatedSportsEventCardsDto and
 * tolerates missing data at each level. map sends the edges to mapEdges, which calls mapNode once
 * per edge, and sends the page info fragment to mapPageInfo. Image fields go through
 * ImageResponseMapper and the event goes through SportsEventResponseMapper.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.dtos.sports.SportsEventCardEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class RelatedSportsResponseMapper : Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto> {
    private val imageMapper = ImageResponseMapper()
    private val sportsMapper = SportsEventResponseMapper()
    private var carouselId: String = ""
    private val mapperHelper = DatabaseMapperHelper()

    override fun map(value: RelatedSportsEventCardsQuery.Data): RelatedSportsEventCardsDto {
        // If relatedSportsEventCards is null, the result has no edges, a totalCount of 0 and a
        // null pageInfo, and the call does not fail.
        return RelatedSportsEventCardsDto(
            carouselId = carouselId,
            edges = mapEdges(value.relatedSportsEventCards?.edges),
            totalCount = value.relatedSportsEventCards?.totalCount ?: 0,
            pageInfo = mapPageInfo(value.relatedSportsEventCards?.pageInfo?.fragments?.pageInfoFragment)
        )
    }

    /**
     * Edges with a null node are dropped, so three edges with one null node yield two
     * SportsEventCardEdgeDto values; a null list yields an empty one.
     */
    private fun mapEdges(edges: List<RelatedSportsEventCardsQuery.Edge>?): List<SportsEventCardEdgeDto> {
        return edges?.mapNotNull { mapNode(it.node) } ?: emptyList()
    }

    private fun mapNode(node: RelatedSportsEventCardsQuery.Node?): SportsEventCardEdgeDto? {
        // Each nested image fragment is passed on even when it is null, so mapToImageDto decides
        // the result for a missing image. sportsEventId and compositeImageLink are copied as they
        // are, and clickTrackingJson is turned into a JSON object.
        return node?.run {
            SportsEventCardEdgeDto(
                sportsEventId = sportsEventId,
                tournamentLogo = imageMapper.mapToImageDto(tournamentLogo?.fragments?.imageAssetFragment),
                tournamentCardBackground = imageMapper.mapToImageDto(tournamentCardBackground?.fragments?.imageAssetFragment),
                tournamentSplashBackground = imageMapper.mapToImageDto(tournamentSplashBackground?.fragments?.imageAssetFragment),
                localTeamLogo = imageMapper.mapToImageDto(localTeamLogo?.fragments?.imageAssetFragment),
                awayTeamLogo = imageMapper.mapToImageDto(awayTeamLogo?.fragments?.imageAssetFragment),
                sportsEvent = sportsMapper.mapSportsEvent(sportsEvent?.fragments?.sportsEventContentFragment),
                compositeImageLink = compositeImageLink,
                clickTrackingJson = mapperHelper.mapToJsonObject(clickTrackingJson)
            )
        }
    }

    /**
     * A missing fragment gives a null PageInfoDto; otherwise the four paging fields are copied
     * unchanged.
     */
    private fun mapPageInfo(value: PageInfoFragment?): PageInfoDto? {
        return value?.run {
            PageInfoDto(
                hasPreviousPage = hasPreviousPage,
                hasNextPage = hasNextPage,
                startCursor = startCursor,
                endCursor = endCursor
            )
        }
    }
}
