/*
 * Describes one carousel of content edges: its kind, title, optional treatment and featured image,
 * carousel id and paging info.
 */
package com.selrano.descarga.tv.models

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.TreatmentType

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable vars. Changing title, itemList, carouselId, pageInfo or showVideoTitle therefore changes
 * its hash.
 */
data class ContentCarouselItem(
    val type: CarouselType,
    var title: String,
    val treatment: TreatmentType? = TreatmentType.UNKNOWN,
    var itemList: List<ContentsEdgeDto>,
    val featuredImageLink: String?,
    var carouselId: String,
    var pageInfo: PageInfoDto? = null,
    var showVideoTitle: Boolean? = false,
) {
    enum class CarouselType {
        TYPE_HERO,
        TYPE_SCROLLING_HERO,
        TYPE_CONTINUE_WATCHING,
        TYPE_FEATURE_CAROUSEL,
        TYPE_LIVE_VIDEO,
        TYPE_VIDEO,
        TYPE_SPORTS_LIVE,
        TYPE_SPORTS_VIDEO,
        TYPE_SPORTS_VOD,
        TYPE_NEWS_VIDEO,
        TYPE_NEWS_PROGRAMS,
        TYPE_NEWS_VIDEO_SHOWS,
        TYPE_INLINE_PAGE
    }
}
