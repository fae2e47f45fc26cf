/*
 * Five kinds of paginated content carousel, with no string mapping.
 */
package com.selrano.descarga.domain.dtos

enum class ContentPaginationType {
    PAGE_CAROUSEL,
    CONTINUE_WATCHING_CAROUSEL,
    VIDEO_CAROUSEL,
    LIVE_VIDEO_CAROUSEL,
    SPORTS_VIDEO_CAROUSEL
}
