/*
 * List of current-episode items, one per series, empty by default.
 */
package com.selrano.descarga.domain.dtos.continue_watching

data class ProfileCurrentEpisodeBySeriesIdDto (
    val list: List<ProfileCurrentEpisodeBySeriesIdItemDto> = emptyList()
)
