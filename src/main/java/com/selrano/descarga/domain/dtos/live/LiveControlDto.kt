package com.selrano.descarga.domain.dtos.live

/**
 * The override defaults to a new PlaybackModeOverrideDto instance, not null.
 */
data class LiveControlDto(
    val copy: CopyDto?,
    val sportsEvents: List<LiveSportsEventDto>?,
    var playbackModeOverrideDto: PlaybackModeOverrideDto? = PlaybackModeOverrideDto()
)
