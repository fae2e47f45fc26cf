/*
 * Describes one sports event card and turns it into a ContentSportsEventNodeDto, which carries the
 * same event, images, composite image link and click tracking data.
 */
package com.selrano.descarga.domain.dtos.sports

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.uipage.ContentSportsEventNodeDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class SportsEventCardEdgeDto(
    val sportsEventId: String,
    val tournamentLogo: ImageDto?,
    val tournamentCardBackground: ImageDto?,
    val tournamentSplashBackground: ImageDto?,
    val localTeamLogo: ImageDto?,
    val awayTeamLogo: ImageDto?,
    val sportsEvent: SportsEventDto?,
    val compositeImageLink: String,
    val clickTrackingJson: JsonObject
){
    /**
     * The only fields that change name are sportsEventId, which becomes id, and the two team
     * logos, which become awayTeamImage and localTeamImage. Every other field keeps its name, and
     * any null image or event is passed on as null.
     */
    fun mapToContentEventNodeDto(): ContentSportsEventNodeDto {
        return ContentSportsEventNodeDto(
            id = sportsEventId,
            event =  sportsEvent,
            tournamentLogo = tournamentLogo,
            awayTeamImage = awayTeamLogo,
            localTeamImage = localTeamLogo,
            tournamentCardBackground = tournamentCardBackground,
            tournamentSplashBackground = tournamentSplashBackground,
            compositeImageLink = compositeImageLink,
            clickTrackingJson = clickTrackingJson,
        )
    }
}
