/*
 * Contract for asking for a carousel's or page's next page, where fullLength is 10 when the caller
 * omits it.
 */
package com.selrano.descarga.presentation.viewmodels.vod.paginator

interface PaginationHandler {
    fun loadMore(
        type: CarouselPagingType,
        after: String?,
        carouselId: String,
        pageUrl: String?,
        fullLength: Int? = 10
    )
}
