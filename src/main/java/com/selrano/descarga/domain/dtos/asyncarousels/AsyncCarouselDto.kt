/*
 * Holds one page of an asynchronously loaded carousel: its cards, total count and paging info.
 */
package com.selrano.descarga.domain.dtos.asyncarousels

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class AsyncCarouselDto(
        val totalCount: Int = 0,
        val edgesId:String= "",
        val edges: List<AsyncCarouselEdgeDto> = listOf(),
        val pageInfo: PageInfoDto = PageInfoDto()
)
