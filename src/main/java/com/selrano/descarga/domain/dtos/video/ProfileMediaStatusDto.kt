package com.selrano.descarga.domain.dtos.video

/**
 * Data class reporting the current position of and whether the user has completed the video
 */
data class ProfileMediaStatusDto(
    val percentComplete: Int?,
    val completed: Boolean?,
    val position: Int?
)
