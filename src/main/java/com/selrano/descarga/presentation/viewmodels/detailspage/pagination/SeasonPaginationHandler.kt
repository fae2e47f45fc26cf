/*
 * Requests the next page of a season's episodes, with after as the optional pagination cursor.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.pagination

import com.selrano.descarga.domain.dtos.TrackingSectionInput

interface SeasonPaginationHandler {
    fun loadMore(
        seriesId: String?,
        seasonId: String?,
        trackingSectionInput: TrackingSectionInput,
        after: String? = null
    )
}
