/*
 * Groups a page's module edges with their total count and paging info.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ModulesDto(
    val totalCount: Int? = 0,
    var edges: List<ModulesEdgeDto>? = emptyList(),
    val pageInfo: PageInfoDto? = null
)
