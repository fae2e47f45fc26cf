/*
 * Holds one schedule entry with optional start and end dates, a video, images, titles and
 * availability flags, all defaulted so partial data still builds.
 */
package com.selrano.descarga.data.entities.channels

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.TrackingMetadataEntity
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import java.util.Date

/**
 * Only trackingMetadata is a var, so it can be set after construction; imageAssets is never null
 * and defaults to an empty list.
 */
data class ScheduleEntity(
    val id: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val video: VideoEntity? = null,
    val imageAssets: List<ImageDto> = emptyList(),
    val title: String? = null,
    val subtitle: String? = null,
    val vodAvailable: Boolean? = null,
    val epgAvailability: EpgAvailabilityEntity? = null,
    var trackingMetadata: TrackingMetadataEntity? = null
)
