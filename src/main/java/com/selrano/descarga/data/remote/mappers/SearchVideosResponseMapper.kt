/*
 * Turns a video search query result into a SearchVideosDto, copying the total count and page info
 * across and mapping each result edge into a SearchItemDto. Each node fills at most one of
 * epgItem, liveItem or vodItem, using the EPG, sports or video helper mapper that matches its
 * type.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class SearchVideosResponseMapper : Mapper<SearchV2VideosQuery.Data, SearchVideosDto> {
    private val helper = EpgCategoriesResponseMapper()
    private val helperVideo = VideoAssetMapper()
    private val helperSport = SportsEventResponseMapper()

    override fun map(value: SearchV2VideosQuery.Data): SearchVideosDto {
        val data = value.searchVideosV2.contentConnection
        val list = ArrayList<SearchItemDto>()
        val items = data.edges.map {
            val model = SearchItemDto()
            // Branches are tested in order, so a node with several non-null type views is mapped
            // by the first match. A node matching none still yields an empty SearchItemDto, so
            // edges keeps one item per input edge.
            when {
                (it.node.asEpgChannel != null) -> {
                    model.epgItem =
                        helper.mapToEpgChannelDto(it.node.asEpgChannel!!.fragments.epgChannelHeroFragment)
                }
                (it.node.asSportsEvent != null) -> {
                    model.liveItem =
                        helperSport.mapToSportsEventDto(it.node.asSportsEvent!!.fragments.sportsEventContentSmallFragment)
                }
                (it.node.asVideoContent != null) -> {
                    model.vodItem =
                        helperVideo.mapToVideoDto(it.node.asVideoContent!!.fragments.videoBasicFragment)
                }

            }
            model
        }
        list.addAll(items)

        return SearchVideosDto(
            totalCount = data.totalCount,
            edges = list,
            pageInfo = mapPageInfo(data.pageInfo.fragments.pageInfoFragment)
        )
    }

    /**
     * The arguments are positional, so their order (previous, next, start cursor, end cursor) must
     * match the PageInfoDto constructor.
     */
    fun mapPageInfo(value: PageInfoFragment) = PageInfoDto(
        value.hasPreviousPage,
        value.hasNextPage,
        value.startCursor,
        value.endCursor
    )
}
