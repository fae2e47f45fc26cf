/*
 * Pairs a game id and link with a playback mode, which starts as DEFAULT.
 */
package com.selrano.descarga.domain.dtos.live

data class MatchPlaybackModeDto(
    val id: String = "",
    val mode: PlaybackModeDto = PlaybackModeDto.DEFAULT,
    val link: String = ""
)
