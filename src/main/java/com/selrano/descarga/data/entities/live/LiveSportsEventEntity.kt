/*
 * Describes one live sports event; each field defaults to an empty string or a new empty instance
 * rather than null.
 */
package com.selrano.descarga.data.entities.live

data class LiveSportsEventEntity(
    var awayTeam: AwayTeamEntity? = AwayTeamEntity(),
    var id: String? = "",
    var localTeam: LocalTeamEntity? = LocalTeamEntity(),
    var name: String? = "",
    var playbackData: LivePlaybackDataEntity? = LivePlaybackDataEntity(),
    var tournament: LiveTournamentEntity? = LiveTournamentEntity()
)
