/*
 * Bundles copy, sports events and a playback override, defaulting to empty instances or an empty
 * list rather than null.
 */
package com.selrano.descarga.data.entities.live

data class LiveControlEntity(
    var copy: CopyEntity? = CopyEntity(),
    var sportsEvents: List<LiveSportsEventEntity>? = emptyList(),
    var playbackModeOverrideEntity: PlaybackModeOverrideEntity? = PlaybackModeOverrideEntity(),
)
