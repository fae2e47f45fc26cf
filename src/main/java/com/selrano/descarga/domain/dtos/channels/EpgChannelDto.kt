/*
 * Carries one EPG channel with its schedule, stream, availability, badges and analytics data, and
 * implements TTLModel through a mutable ttl.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.StreamDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto

/**
 * Every field has a default, so an empty instance can be built; ttl starts at Long.MIN_VALUE and,
 * like pageAnalyticsMetadata, can be reassigned later.
 */
data class EpgChannelDto(
    val id: String? = null,
    val title: String? = null,
    val channelNumber: Int? = 0,
    val description: String? = null,
    val backgroundColor: String? = null,
    val imageAssets: List<ImageDto> = emptyList(),
    val upcomingSchedule: List<ScheduleDto> = emptyList(),
    val stream: StreamDto? = null,
    val channelAvailability: ChannelAvailabilityDto? = null,
    val isLive: Boolean? = false,
    val badges: List<BadgeType> = emptyList(),
    override var ttl: Long? = Long.MIN_VALUE,
    var pageAnalyticsMetadata: AnalyticsMetadataDto? = null,
    val trackingMetadata: TrackingMetadataDto? = null
): TTLModel
