/*
 * Kinds of paged content; each one selects the event the pagination handler sends.
 */
package com.selrano.descarga.presentation.viewmodels.vod.paginator

enum class CarouselPagingType {
    VIDEO_CARD,
    PAGE_BUTTON,
    LIVE_VIDEO_CARD,
    CONTINUE_WATCHING_CARD,
    UI_PAGE,
    SPORTS_CARD
}
