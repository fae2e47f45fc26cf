/*
 * Describes an extra video by its type, optional playback data and a non-null list of parents.
 */
package com.selrano.descarga.domain.dtos.video

data class VideoTypeExtraDto(
    val extraType: String?,
    val playbackData: PlaybackDataDto?,
    val parents: List<ParentDto>
)
