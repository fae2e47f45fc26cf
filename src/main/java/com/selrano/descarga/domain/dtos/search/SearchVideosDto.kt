/*
 * A search results page whose edges are search items rather than cursor-carrying video edges.
 */
package com.selrano.descarga.domain.dtos.search

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class SearchVideosDto(
    val totalCount: Int? = 0,
    var edges: List<SearchItemDto>? = emptyList(),
    val pageInfo: PageInfoDto? = null,
)
