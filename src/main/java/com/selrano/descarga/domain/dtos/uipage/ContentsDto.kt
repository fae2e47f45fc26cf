/*
 * Groups content edges with optional paging info and module type; edges and pageInfo stay
 * reassignable.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ContentsDto(
    @Deprecated("The API deprecated this field. Use ModuleNodeDto.id instead")
    val carouselId: String,
    var edges: List<ContentsEdgeDto>,
    var pageInfo: PageInfoDto?,
    val moduleType: ModuleTypeDto? = null
)
