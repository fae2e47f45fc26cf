/*
 * Callback the episode pager uses to request the next page with its cursor, or to end loading.
 */
package com.selrano.descarga.tv.helpers.pagination

import com.selrano.descarga.domain.dtos.TrackingSectionInput

interface EpisodesPaginationListener {
    fun delegateLoadMore(seriesId: String, seasonId: String, endCursor: String, trackingSectionInput: TrackingSectionInput)
    fun stopLoading()
}
