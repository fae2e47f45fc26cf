/*
 * Picks the metadata text shown for a schedule entry based on its video type.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.VideoType

fun ScheduleDto.getScheduleMetadata(): String {
    var metadata = ""
    // Episodes give their short code and movies their subtitle; any other type, or no video,
    // leaves the empty string.
    when (video?.videoType) {
        VideoType.EPISODE -> metadata = video.videoTypeData?.asVideoTypeEpisodeData?.shortCode.orEmpty()
        VideoType.MOVIE -> metadata = subtitle.orEmpty()
        else -> {}
    }
    return metadata
}
