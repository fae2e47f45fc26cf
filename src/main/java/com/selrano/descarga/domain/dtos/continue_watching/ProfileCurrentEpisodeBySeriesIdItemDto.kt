/*
 * Pairs a series id with the video of that series' current episode.
 */
package com.selrano.descarga.domain.dtos.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto

data class ProfileCurrentEpisodeBySeriesIdItemDto (
    val seriesId: String,
    val video: VideoDto
)
