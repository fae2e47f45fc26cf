/*
 * Pairs an id with a playback mode and link in read-only, non-null fields defaulting to empty
 * strings and PlaybackMode.DEFAULT.
 */
package com.selrano.descarga.data.entities.live

data class MatchPlaybackModeEntity(
    val id: String = "",
    val mode: PlaybackMode = PlaybackMode.DEFAULT,
    val link: String = ""
)
