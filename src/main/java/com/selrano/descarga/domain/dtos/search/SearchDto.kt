/*
 * A search results page holding a count, cursor-carrying video edges and nullable paging info.
 */
package com.selrano.descarga.domain.dtos.search

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class SearchDto(
    val totalCount: Int? = 0,
    var edges: List<VideoContentEdgeDto>? = emptyList(),
    val pageInfo: PageInfoDto? = null,
)
