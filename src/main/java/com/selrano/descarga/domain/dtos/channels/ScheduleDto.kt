/*
 * Holds one scheduled channel entry with its time window, video, images, titles and availability
 * flags, plus a derived check of whether it has ended.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import java.util.Date

data class ScheduleDto(
    val id: String? = "",
    val startDate: Date? = null,
    val endDate: Date? = null,
    val video: VideoDto? = null,
    val imageAssets: List<ImageDto> = listOf(),
    val title: String? = null,
    val subtitle: String? = null,
    val vodAvailable: Boolean? = null,
    val epgAvailability: EpgAvailabilityDto? = null,
    var trackingMetadata: TrackingMetadataDto? = null
) {
    /**
     * True once endDate is at or before the current time; a null endDate counts as not past. It is
     * recomputed on each read.
     */
    val isPast
        get() = endDate?.let { it.time <= System.currentTimeMillis() } ?: false
}
