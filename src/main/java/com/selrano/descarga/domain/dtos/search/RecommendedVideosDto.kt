/*
 * Wraps recommended search items in a list that defaults to empty.
 */
package com.selrano.descarga.domain.dtos.search

data class RecommendedVideosDto(
    val recommendedVideos: List<SearchItemDto> = emptyList(),
)
