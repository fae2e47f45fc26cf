/*
 * Groups four nullable slots, one for each video kind: series, episode, movie and extra data.
 */
package com.selrano.descarga.data.entities.video

data class VideoTypeDataEntity (
    val asVideoTypeSeriesData: VideoTypeSeriesEntity?,
    val asVideoTypeEpisodeData: VideoTypeEpisodeEntity?,
    val asVideoTypeMovieData: VideoTypeMovieEntity?,
    val asVideoTypeExtraData: VideoTypeExtraEntity?,
)
