/*
 * Wraps the per-game playback modes in one list, empty unless given.
 */
package com.selrano.descarga.domain.dtos.live

data class PlaybackModeOverrideDto(
    val listGames: List<MatchPlaybackModeDto> = listOf()
)
