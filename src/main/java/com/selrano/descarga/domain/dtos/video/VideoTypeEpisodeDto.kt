/*
 * Carries an episode's number, type, season and series links, playback data and short code.
 */
package com.selrano.descarga.domain.dtos.video

import com.selrano.descarga.domain.dtos.EpisodeType

/**
 * episodeType defaults to UNKNOWN when omitted, yet still accepts an explicit null.
 */
data class VideoTypeEpisodeDto(
    val episodeType: EpisodeType? = EpisodeType.UNKNOWN,
    val episodeNumber: Int,
    val seasonId: String?,
    val seriesId: String?,
    val seriesTitle: String?,
    val playbackData: PlaybackDataDto?,
    val shortCode: String?
)
