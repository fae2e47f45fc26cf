/*
 * Wraps a movie video's only field, its playback data, which may be null.
 */
package com.selrano.descarga.domain.dtos.video

data class VideoTypeMovieDto(
    val playbackData: PlaybackDataDto?
)
