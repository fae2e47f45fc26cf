/*
 * Carries one video's playback status; position, completion and percent may each be null.
 */
package com.selrano.descarga.domain.dtos.continue_watching

data class ProfileMediaStatusByIdItemDto(
    val videoId: String,
    val position: Int?,
    val completed: Boolean?,
    val percentComplete: Int?
)
