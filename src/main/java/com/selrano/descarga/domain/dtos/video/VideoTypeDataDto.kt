/*
 * Four nullable video type variants (series, episode, movie, extra), none with a default value.
 */
package com.selrano.descarga.domain.dtos.video

data class VideoTypeDataDto(
    val asVideoTypeSeriesData: VideoTypeSeriesDto?,
    val asVideoTypeEpisodeData: VideoTypeEpisodeDto?,
    val asVideoTypeMovieData: VideoTypeMovieDto?,
    val asVideoTypeExtraData: VideoTypeExtraDto?
)
