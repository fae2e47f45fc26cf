/*
 * Maps the search videos query result into a SearchDto that holds the total count, one edge per
 * result and the paging data.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.VideoContentEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class SearchResponseMapper :
    Mapper<SearchVideosQuery.Data, SearchDto> {
    private val helper = VideoAssetMapper()

    override fun map(value: SearchVideosQuery.Data):
            SearchDto {
        // No field in this chain is null-checked, so the response must contain searchVideos, its
        // edges, each node's basic video fragment and its page info.
        return SearchDto(
            totalCount = value.searchVideos.totalCount,
            edges = value.searchVideos.edges.map {
                VideoContentEdgeDto(
                    cursor = it.cursor,
                    video = helper
                        .mapToVideoDto(it.node.fragments.videoBasicFragment)
                )
            },
            pageInfo = mapPageInfo(value.searchVideos.pageInfo.fragments.pageInfoFragment)
        )
    }

    private fun mapPageInfo(value: PageInfoFragment): PageInfoDto {
        return value.run {
            PageInfoDto(
                hasPreviousPage = hasPreviousPage,
                hasNextPage = hasNextPage,
                startCursor = startCursor,
                endCursor = endCursor
            )
        }
    }
}
