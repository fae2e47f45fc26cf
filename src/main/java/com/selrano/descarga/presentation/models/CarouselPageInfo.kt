/*
 * Mutable paging state for one carousel, holding its size, page info, loading flag and loaded
 * items.
 */
package com.selrano.descarga.presentation.models

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class CarouselPageInfo(
    var size: Int,
    var pageInfo:PageInfoDto?,
    var isLoading: Boolean? = false,
    var itemList: List<ContentsEdgeDto>
)
