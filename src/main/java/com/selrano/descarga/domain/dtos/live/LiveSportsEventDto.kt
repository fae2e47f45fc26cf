package com.selrano.descarga.domain.dtos.live

/**
 * Groups an event's teams, tournament and playback data; with no arguments, every field gets a
 * non-null empty default.
 */
data class LiveSportsEventDto(
    var awayTeam: AwayTeamDto? = AwayTeamDto(),
    var id: String? = "",
    var localTeam: LocalTeamDto? = LocalTeamDto(),
    var name: String? = "",
    var playbackData: LivePlaybackDataDto? = LivePlaybackDataDto(),
    var tournament: LiveTournamentDto? = LiveTournamentDto()
)
