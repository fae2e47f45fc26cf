/*
 * Describes a module's contents: its edges, paging info, total count and module type.
 */
package com.selrano.descarga.data.entities.uipage

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

/**
 * edges and totalCount default to an empty list and 0 but are nullable, so readers must still
 * handle null.
 */
data class ContentsEntity(
    @Deprecated(message = "The API deprecated this field. Use ModuleNodeEntity.id instead")
    var carouselId: String,
    var edges: List<ContentsEdgeDto>? = emptyList(),
    val pageInfo: PageInfoDto,
    val totalCount: Int? = 0,
    val moduleType: ModuleTypeDto
)
