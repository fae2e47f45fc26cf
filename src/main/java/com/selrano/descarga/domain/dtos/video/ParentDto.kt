package com.selrano.descarga.domain.dtos.video

/**
 * A video that an extra belongs to (a trailer's movie or series): the backend's id and title.
 * Mappers fill a missing title with an empty string, so both fields are non-null here.
 */
data class ParentDto(
    val id: String,
    val title: String
)
