/*
 * Holds an episode's number, its season and series links, and playback data.
 */
package com.selrano.descarga.data.entities.video

import com.selrano.descarga.domain.dtos.EpisodeType

data class VideoTypeEpisodeEntity(
    val episodeType: EpisodeType? = EpisodeType.UNKNOWN,
    val episodeNumber: Int,
    val seasonId: String? = null,
    val seriesId: String? = null,
    val seriesTitle: String? = null,
    val playbackData: PlaybackDataEntity? = null,
    val shortCode: String?,
)
