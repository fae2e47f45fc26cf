/*
 * Describes a series video: the profile's current episode, its seasons, subtype, season and
 * episode counts, and a reverse-order flag.
 */
package com.selrano.descarga.domain.dtos.video

import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto

/**
 * Every field is non-null, and nothing here ties seasonsCount to seasons.size.
 */
data class VideoTypeSeriesDto(
    val profileCurrentEpisode: VideoDto,
    val seasons: List<SeasonDto>,
    val seasonsCount: Int,
    val seriesSubType: SeriesTypeDto,
    val episodesCount: Int,
    val hasReverseOrder: Boolean
)
