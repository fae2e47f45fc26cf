/*
 * Holds async carousel edges keyed by an integer, plus the latest paging info, both changed in
 * place by update.
 */
package com.selrano.descarga.presentation.models

import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class DynamicContentItem(
    var map: MutableMap<Int, List<AsyncCarouselEdgeDto>> = mutableMapOf(),
    var pageInfoDto: PageInfoDto? = null
) {
    /**
     * A null key leaves the map alone but still replaces pageInfoDto; null data stores an empty
     * list, and a null pageInfo stores a default PageInfoDto.
     */
    fun update(key: Int?, data: List<AsyncCarouselEdgeDto>?, pageInfo: PageInfoDto?) {
        key?.let {
            map[it] = data ?: emptyList()
        }
        pageInfoDto = pageInfo ?: PageInfoDto()
    }
}
