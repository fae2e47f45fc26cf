/*
 * Carries one sports event for a UI page, with optional tournament and team images, a composite
 * image link, and a required click-tracking JSON object.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.SportsEventDto

data class ContentSportsEventNodeDto(
    val id: String? = null,
    val event: SportsEventDto? = null,
    val tournamentLogo: ImageDto? = null,
    val awayTeamImage: ImageDto? = null,
    val localTeamImage: ImageDto? = null,
    val tournamentCardBackground: ImageDto? = null,
    val tournamentSplashBackground: ImageDto? = null,
    val compositeImageLink: String? = null,
    val clickTrackingJson: JsonObject
) {
    /**
     * Returns null when event or its tournament is null; otherwise returns the tournament's name.
     */
    fun leagueName(): String? {
        return event?.tournament?.name
    }
}
