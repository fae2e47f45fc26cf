/*
 * Describes a tournament; strings default to empty and imageAssets to an empty list.
 */
package com.selrano.descarga.domain.dtos.live

data class LiveTournamentDto(
    var id: String? = "",
    var imageAssets: List<ImageAssetDto>? = emptyList(),
    var name: String? = "",
    var tournamentType: String? = ""
)
