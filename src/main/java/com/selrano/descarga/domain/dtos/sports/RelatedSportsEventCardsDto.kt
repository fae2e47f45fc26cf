/*
 * Holds one page of related sports event cards, with every field nullable and defaulted, so it can
 * be built empty.
 */
package com.selrano.descarga.domain.dtos.sports

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class RelatedSportsEventCardsDto(
    val carouselId: String? = "",
    val edges: List<SportsEventCardEdgeDto>? = emptyList(),
    val totalCount: Int? = 0,
    val pageInfo: PageInfoDto? = null
)
