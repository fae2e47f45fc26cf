/*
 * Lets pagination code hand a UI event back to its owner for handling.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.pagination

import com.selrano.descarga.presentation.base.UiEvent

interface EpisodesPaginationResolver {
    fun invokeEvent(event: UiEvent)
}
