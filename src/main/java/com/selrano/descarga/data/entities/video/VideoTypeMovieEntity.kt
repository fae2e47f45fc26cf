/*
 * Wraps a movie's playback data, which may be null.
 */
package com.selrano.descarga.data.entities.video

data class VideoTypeMovieEntity(
    val playbackData: PlaybackDataEntity?,
)
