/*
 * Adds EpgChannelDto helpers that read the first upcoming schedule entry and fall back to
 * channel-level data.
 */
@file:JvmName("EpgChannelDtoKt")

package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.VideoContentStreamBlockReason

fun EpgChannelDto.scheduleTitle(): String? {
    // An empty schedule gives null, so the channel title is returned.
    val firstSchedule = upcomingSchedule.firstOrNull()
    return firstSchedule?.title ?: title
}

fun EpgChannelDto.isPremium(): Boolean {
    val firstScheduleVideo = upcomingSchedule.firstOrNull()?.video
    val firstVideoAvailability = firstScheduleVideo?.videoContentStreamAvailability
    val channelAvailability = this.channelAvailability
    // True if the channel or the first scheduled video is blocked with the subscription reason,
    // compared as a string; any null on a path makes that side false.
    return (channelAvailability?.isBlocked == true && channelAvailability.reason == VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.toString()) ||
            (firstVideoAvailability?.isBlocked == true && firstVideoAvailability.reason == VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.toString())
}
