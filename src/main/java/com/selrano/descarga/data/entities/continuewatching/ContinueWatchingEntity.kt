/*
 * Groups continue-watching edges with a carousel ID, total count and page info; every field is
 * required.
 */
package com.selrano.descarga.data.entities.continuewatching

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class ContinueWatchingEntity(
    val totalCount: Int,
    val carouselID: String,
    val edges: List<ContinueWatchingEdgeEntity>,
    val pageInfo: PageInfoDto
)
