/*
 * The same callback pair as the search listener, but for page video items instead of search items.
 */
package com.selrano.descarga.presentation.interfaces

import com.selrano.descarga.domain.dtos.uipage.VideoDto

interface VideoItemSelectionListener {
    fun onVideoSelected(video: VideoDto, index: Int, eventLabel: String)
    fun onSuggestionSelected(video: VideoDto, index: Int, eventLabel: String)
}
