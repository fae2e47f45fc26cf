/*
 * Playback modes for a game; DEFAULT is what MatchPlaybackModeDto holds unless set.
 */
package com.selrano.descarga.domain.dtos.live

enum class PlaybackModeDto {
    STATIC,
    URL,
    DEFAULT
}
