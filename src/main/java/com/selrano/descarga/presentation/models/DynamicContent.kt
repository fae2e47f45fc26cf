/*
 * Groups a content page's state: a selected hero item, continue-watching entries with their paging
 * info, and two async carousels that each start empty.
 */
package com.selrano.descarga.presentation.models

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class DynamicContent(
    val heroItemSelected: ContentsEdgeDto? = null,
    val continueWatchingCarousel: MutableList<ContentsEdgeDto>? = null,
    val asyncTrendingNowCarousel: DynamicContentItem = DynamicContentItem(),
    val asyncRecommendedCarousel: DynamicContentItem = DynamicContentItem(),
    val pageInfoDtoCW: PageInfoDto? = null,
)
