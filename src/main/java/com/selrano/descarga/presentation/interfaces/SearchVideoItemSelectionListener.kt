/*
 * Receives taps on search results with the chosen item, its position and an event label, split
 * into videos and suggestions.
 */
package com.selrano.descarga.presentation.interfaces

import com.selrano.descarga.domain.dtos.search.SearchItemDto

interface SearchVideoItemSelectionListener {
    fun onVideoSelected(video: SearchItemDto, index: Int, eventLabel: String)
    fun onSuggestionSelected(video: SearchItemDto, index: Int, eventLabel: String)
}
