/*
 * Holds series-level data: seasons, season and episode counts, subtype, order flag and the
 * profile's current episode.
 */
package com.selrano.descarga.data.entities.video

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.SeriesTypeDto

data class VideoTypeSeriesEntity(
    val profileCurrentEpisode: VideoEntity? = null,
    val seasons: List<SeasonEntity>,
    val seasonsCount: Int,
    val seriesSubType: SeriesTypeDto,
    val episodesCount: Int,
    val hasReverseOrder: Boolean,
)
