/*
 * Wraps a read-only list of per-match playback mode entries, which is empty when none are
 * supplied.
 */
package com.selrano.descarga.data.entities.live

data class PlaybackModeOverrideEntity(
    val listGames: List<MatchPlaybackModeEntity> = emptyList()
)
