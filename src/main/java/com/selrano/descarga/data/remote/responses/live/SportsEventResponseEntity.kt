/*
 * Maps one sports event from JSON: id, name, both teams, tournament and playback data, each under
 * its Gson key.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses, keeping these defaults for keys the JSON omits.
 */
data class SportsEventResponseEntity(

        @SerializedName("awayTeam")
        var awayTeam: AwayTeamResponseEntity? = AwayTeamResponseEntity(),
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("localTeam")
        var localTeam: LocalTeamResponseEntity? = LocalTeamResponseEntity(),
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("playbackData")
        var playbackData: PlaybackDataResponseEntity? = PlaybackDataResponseEntity(),
        @SerializedName("tournament")
        var tournament: TournamentResponseEntity? = TournamentResponseEntity()
)
