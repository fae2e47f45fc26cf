/*
 * Lists the playback modes a match entry can take; DEFAULT is what MatchPlaybackModeEntity uses
 * when no mode is given.
 */
package com.selrano.descarga.data.entities.live

enum class PlaybackMode {
    STATIC,
    URL,
    DEFAULT
}
