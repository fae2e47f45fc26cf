/*
 * One page of continue-watching results: total count, cursor-bearing edges, and PageInfoDto paging
 * state.
 */
package com.selrano.descarga.domain.dtos.continue_watching

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class ContinueWatchingDto(
    val totalCount: Int,
    val edges: List<ContinueWatchingEdgeDto>,
    val pageInfo: PageInfoDto
)
