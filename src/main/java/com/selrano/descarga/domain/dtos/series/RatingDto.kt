/*
 * Holds rating strings, and every field has a default, so it can be built with no arguments.
 */
package com.selrano.descarga.domain.dtos.series

data class RatingDto(
    val ratingValue: String? = null,
    val ratingSubValues: List<String> = emptyList(),
    val ratingSourceLink: String? = null
)
