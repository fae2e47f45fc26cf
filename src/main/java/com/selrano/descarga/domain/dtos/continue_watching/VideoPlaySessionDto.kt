/*
 * Holds mutable playback session state: position, duration, intro and outro marks, and next
 * episode.
 */
package com.selrano.descarga.domain.dtos.continue_watching

data class VideoPlaySessionDto(
    var mediaId: String? = null,
    var currentPosition: Int? = null,
    var duration: Int? = null,
    var introStartPosition: Int? = null,
    var introEndPosition: Int? = null,
    var outroStartPosition: Int? = null,
    var seriesMediaId: String? = null,
    var nextEpisodeMediaId: String? = null
)
